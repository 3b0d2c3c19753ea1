package com.telrebex.application.toolkit.bl.vssc;

import com.telrebex.client.core.bl.vssc.BaseVSSCInput;
import com.telrebex.clientvdsc.toolkit.bl.vssc.ClientVSSC;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.vssc.VSSCInput;
import com.telrebex.common.toolkit.bl.vssc.VSSCOutput;

/**
 * The input of one send of a VSSC request, with its send mode, which decides how the replies
 * reach the request's output. It stands for, and equals, the request's input.
 */
final class VSSCRequestInput implements VSSCInput, VSSCOutput {

  private final BaseVSSCInput m_input;
  private final int m_sendMode;

  VSSCRequestInput(BaseVSSCInput input, int sendMode) {
    m_input = input;
    m_sendMode = sendMode;
  }

  int getSendMode() {
    return m_sendMode;
  }

  public ClientVSSC getVSSC() throws DataSourceException {
    return m_input.getVSSC();
  }

  public DataRowSet getRowSet(int index) throws DataSourceException {
    return m_input.getRowSet(index);
  }

  public boolean equals(Object other) {
    if (other instanceof VSSCRequestInput) {
      return ((VSSCRequestInput)other).m_input == m_input;
    }
    return other == m_input;
  }

  public int hashCode() {
    return m_input.hashCode();
  }
}
