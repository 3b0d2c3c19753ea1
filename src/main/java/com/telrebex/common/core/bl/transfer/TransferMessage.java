/*
 * Abstract UserMessage subclass that carries one TransferInfo (URL, version, size) next to the
 * base message fields. The default constructor builds an info with id 0, an empty URL, and a
 * version and size of -1. decode replaces that info with one read after the base fields, and
 * encode writes the fields in the same order.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 *  transfer specific message
 *  hold an id
 */
public abstract class TransferMessage extends UserMessage
{
  private TransferInfo m_id;

  public TransferMessage()
  {
    this(0, "", -1L, -1L);
  }

  public TransferMessage(int id, String url, long version, long size)
  {
    super(id);
    m_id = new TransferInfo(url, version, size);
  }

  public TransferMessage(int id, TransferInfo dc)
  {
    super(id);
    m_id = dc;
  }

  public TransferMessage(int id, TransferInfo dc, Throwable exception)
  {
    super(id, exception);
    m_id = dc;
  }

  public void toString(StringBuffer buffer)
  {
    super.toString(buffer);
    m_id.toString(buffer);
  }

  public String getUrl()
  {
    return m_id.getUrl();
  }

  public long getVersion()
  {
    return m_id.getVersion();
  }

  public long getSize()
  {
    return m_id.getSize();
  }

  public TransferInfo getTransferInfo()
  {
    return m_id;
  }

  public void decode(EncodableInput in) throws IOException
  {
    super.decode(in);
    m_id = new TransferInfo(in);
  }

  public void encode(EncodableOutput out) throws IOException
  {
    super.encode(out);
    m_id.encode(out);
  }

  /**
   * Empty here; TransferInfoMessage calls it through super before clearing its own list.
   */
  protected void resetThisMessage()
  {
  }
}
