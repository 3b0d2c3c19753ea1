/*
 * Holds an array of TransferInfo entries, writes it as a count followed by each entry, and
 * rebuilds it from that same layout through the EncodableInput constructor. The shared EMPTY array
 * stands for an empty list, and getLength treats both null and EMPTY as zero, so encode then
 * writes only a count of 0.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class TransferInfoList implements EncodableData
{
  /**
   * Shared zero-length array that getLength checks by identity; reset and setList(null) both
   * assign it.
   */
  static final TransferInfo[] EMPTY = new TransferInfo[0];

  private TransferInfo[] m_list;

  public TransferInfoList()
  {
    m_list = EMPTY;
  }

  public TransferInfoList(TransferInfo[] ts)
  {
    m_list = ts;
  }

  public TransferInfoList(EncodableInput in) throws IOException
  {
    int len = in.decodeInt();
    // A zero or negative count yields EMPTY without reading any entries, while a count of 3 reads
    // three TransferInfo records in stream order.
    if (len <= 0)
    {
      m_list = EMPTY;
    }
    else
    {
      ArrayImpl items = new ArrayImpl();
      for (int i = 0; i < len; i++)
      {
        items.add(new TransferInfo(in));
      }
      TransferInfo[] list = new TransferInfo[items.size()];
      items.copyTo(list);
      m_list = list;
    }
  }

  /**
   * Writes a slash before each entry and one closing slash, so two entries give /a/b/ and an empty
   * list gives just /.
   */
  public void toString(StringBuffer buffer)
  {
    if (m_list != null)
    {
      for (int i = 0; i < m_list.length; i++)
      {
        buffer.append("/");
        m_list[i].toString(buffer);
      }
    }

    buffer.append("/");
  }

  public TransferInfo[] getList()
  {
    return m_list;
  }

  public void setList(TransferInfo[] list)
  {
    if (list == null)
    {
      list = EMPTY;
    }
    m_list = list;
  }

  public boolean isEmpty()
  {
    return getLength() == 0;
  }

  public int getLength()
  {
    return m_list == null || m_list == EMPTY ? 0 : m_list.length;
  }

  public void encode(EncodableOutput out) throws IOException
  {
    int len = getLength();
    out.encodeInt(len);
    for (int i = 0; i < len; i++)
    {
      m_list[i].encode(out);
    }
  }

  void reset()
  {
    m_list = EMPTY;
  }

}
