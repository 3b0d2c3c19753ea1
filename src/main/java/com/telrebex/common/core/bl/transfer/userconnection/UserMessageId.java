/*
 * Message header holding a type index and a uid, serialised as an int followed by a long. New
 * headers start with uid -1. resetUID draws a new one from Platform.createUID, and setUid copies
 * one in, so a reply can carry its request's uid. The text form is the type name and the uid, for
 * example CONFIRM/42.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public class UserMessageId implements EncodableData
{
   /**
    * Indexed by message type. REQUEST, CONFIRM and REFUSE are 0, 1 and 2.
    */
   private static final String[] MSGTYPE_STRINGS = {
                                                      "REQUEST", "CONFIRM", "REFUSE"
                                                   };

   private int m_type;
   private long m_uid;

   public void toString(StringBuffer buffer)
   {
      buffer.append(toStringMessageID(m_type));
      buffer.append("/");
      buffer.append(m_uid);
   }

   /**
    * Accepts only 0 to 2. Any other value throws ArrayIndexOutOfBoundsException.
    */
   public static String toStringMessageID(int msgid)
   {
      return MSGTYPE_STRINGS[msgid];
   }

   public UserMessageId(EncodableInput input) throws IOException
   {
      m_type = input.decodeInt();
      m_uid = input.decodeLong();
   }

   public UserMessageId(int msgid)
   {
      m_type = msgid;
      // -1 marks a uid that has not been assigned yet.
      m_uid = -1L;
   }

   
   public void encode(EncodableOutput output) throws IOException
   {
      output.encodeInt(m_type);
      output.encodeLong(m_uid);
   }

   public final void resetUID()
   {
      m_uid = Platform.createUID();
   }

   public int getType()
   {
      return m_type;
   }

   public void setType(int mode)
   {
      m_type = mode;
   }

   public long getUid()
   {
      return m_uid;
   }

   public void setUid(long uid)
   {
      m_uid = uid;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString(buffer);
      return buffer.toString();
   }

}
