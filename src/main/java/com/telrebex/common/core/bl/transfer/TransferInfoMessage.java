/*
 * Transfer message whose body is a TransferInfoList that follows the inherited TransferInfo.
 * decode and encode call the superclass first, so on the wire the list always comes after the base
 * fields. The list accessors delegate to the wrapped TransferInfoList, and resetThisMessage
 * empties it after the superclass reset.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class TransferInfoMessage extends TransferMessage
{
  /**
   * getID returns this constant whatever id was passed to a constructor.
   */
  public static final int MSG_ID = 1413;

  private TransferInfoList m_list;

  public TransferInfoMessage()
  {
    m_list = new TransferInfoList();
  }

  public TransferInfoMessage(int id, TransferInfo dc, TransferInfo[] list)
  {
    super(id, dc);
    m_list = new TransferInfoList(list);
  }

  public TransferInfoMessage(int id, TransferInfo dc)
  {
    super(id, dc);
    m_list = new TransferInfoList();
  }

  public TransferInfoMessage(int id, TransferInfo dc, Throwable ex)
  {
    super(id, dc, ex);
    m_list = new TransferInfoList();
  }

  public void toString(StringBuffer buffer)
  {
    buffer.append("I:");
    m_list.toString(buffer);
  }

  public TransferInfo[] getList()
  {
    return m_list.getList();
  }

  public void setList(TransferInfo[] list)
  {
    m_list.setList(list);
  }

  public boolean isEmpty()
  {
    return getLength() == 0;
  }

  public int getID()
  {
    return TransferInfoMessage.MSG_ID;
  }

  public int getLength()
  {
    return m_list.getLength();
  }

  public void decode(EncodableInput in) throws IOException
  {
    super.decode(in);
    // Replaces the list object rather than filling the existing one, so arrays returned earlier by
    // getList are left unchanged.
    m_list = new TransferInfoList(in);
  }

  public void encode(EncodableOutput out) throws IOException
  {
    super.encode(out);
    m_list.encode(out);
  }

  protected void resetThisMessage()
  {
    super.resetThisMessage();
    m_list.reset();
  }
}
