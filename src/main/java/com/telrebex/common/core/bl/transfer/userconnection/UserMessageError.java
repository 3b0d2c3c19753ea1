/*
 * Transfer result carried in each message as an integer code with optional text. Code 0 means
 * success and every other code is an error. The constants give the codes the subscriber uses. A
 * message-only error takes code 2, the same code as the general error. Encoding writes the code
 * and then the text, and the stream constructor reads them back in that order.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

public class UserMessageError implements EncodableData
{
   /**
    * Shared instances for the known codes. Decoding creates new instances, so a decoded error is
    * identified by getCode rather than by these objects.
    */
   public static final UserMessageError TRANSFER_SUCCESS = new UserMessageError(0);
   public static final UserMessageError TRANSFER_GENERAL_ERROR = new UserMessageError(2);
   public static final UserMessageError TRANSFER_UNREACHABLE_ERROR = new UserMessageError(3);
   public static final UserMessageError TRANSFER_CANCELLED_ERROR = new UserMessageError(4);
   public static final UserMessageError TRANSFER_EXPIRED_ERROR = new UserMessageError(5);
   public static final UserMessageError TRANSFER_DROPPED = new UserMessageError(6);
   public static final UserMessageError TRANSFER_VERIFICATION_FAILED = new UserMessageError(7);
   public static final UserMessageError TRANSFER_DATA_ACCESS_FAILED = new UserMessageError(8);
   public static final UserMessageError TRANSFER_INVALID_REQUEST = new UserMessageError(9);
   public static final UserMessageError TRANSFER_DUPLICATE_REQUEST = new UserMessageError(10);
   public static final UserMessageError TRANSFER_TIMEDOUT_ERROR = new UserMessageError(11);

   private int m_code;
   private String m_message;

   
   public UserMessageError(int code)
   {
      m_code = code;
   }

   /**
    * Wraps a free-text error under code 2, the general error code.
    */
   public UserMessageError(String message)
   {
      this(2);
      m_message = message;
   }

   public UserMessageError(EncodableInput input) throws IOException
   {
      m_code = input.decodeInt();
      m_message = input.decodeString();
   }

   public int getCode()
   {
      return m_code;
   }

   public String getMessage()
   {
      return m_message;
   }

   public boolean isError()
   {
      return m_code != 0;
   }

   
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      buffer.append('[');
      toString(buffer);
      return buffer.append(']').toString();
   }

   /**
    * Writes the code and text, for example <5?null> for the expired error, since an unset text
    * appends as null.
    */
   public void toString(StringBuffer buffer)
   {
      buffer.append("<");
      buffer.append(m_code);
      buffer.append("?");
      buffer.append(m_message);
      buffer.append(">");
   }

   
   public void encode(EncodableOutput output) throws IOException
   {
      output.encodeInt(m_code);
      output.encodeString(m_message);
   }

}
