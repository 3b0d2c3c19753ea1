/*
 * Base transfer message that adds a type-and-uid header (UserMessageId) and an error status
 * (UserMessageError) to the Message payload. The mode and uid accessors delegate to the header.
 * The subscriber flips the mode between REQUEST, CONFIRM and REFUSE and resets or restores the uid
 * to match replies with running requests. The wire form is the base message, then the header, then
 * the error.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.messages.Message;

public abstract class UserMessage extends Message
{
   public static final int REQUEST = 0;
   public static final int CONFIRM = 1;
   public static final int REFUSE = 2;
   
   /**
    * Starts as success (code 0), so isFailed is false until setError or the Throwable constructor
    * replaces it.
    */
   private UserMessageError m_error = UserMessageError.TRANSFER_SUCCESS;
   private UserMessageId m_info;

   public UserMessage()
   {
      m_info = new UserMessageId(REQUEST);
   }

   /**
    * rr is the message type, one of REQUEST, CONFIRM or REFUSE. The uid stays -1 until resetUID or
    * setUid.
    */
   public UserMessage(int rr)
   {
      m_info = new UserMessageId(rr);
   }

   
   public UserMessage(int rr, Throwable throwable)
   {
      this(rr);
      m_error = UserConnectionException.convertToError(throwable);
   }

   public void toString(StringBuffer buffer)
   {
      m_info.toString(buffer);
      m_error.toString(buffer);
   }

   
   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      buffer.append('[');
      toString(buffer);
      return buffer.append(']').toString();
   }

   public final void resetUID()
   {
      m_info.resetUID();
   }

   public void setUid(long uid)
   {
      m_info.setUid(uid);
   }

   public void setMode(int mode)
   {
      m_info.setType(mode);
   }

   /**
    * Must read fields in the order encode writes them: base fields, then type and uid, then error
    * code and text.
    */
   public void decode(EncodableInput input) throws IOException
   {
      super.decode(input);
      m_info = new UserMessageId(input);
      m_error = new UserMessageError(input);
   }

   
   public void encode(EncodableOutput output) throws IOException
   {
      super.encode(output);
      m_info.encode(output);
      m_error.encode(output);
   }

   public long getUid()
   {
      return m_info.getUid();
   }

   public int getMode()
   {
      return m_info.getType();
   }

   public void setError(UserMessageError error)
   {
      Check.notNull(error, "Invalid error");
      m_error = error;
   }

   /**
    * True for any error code other than 0.
    */
   public boolean isFailed()
   {
      return m_error.isError();
   }

   
   public UserMessageError getError()
   {
      return m_error;
   }

   
}
