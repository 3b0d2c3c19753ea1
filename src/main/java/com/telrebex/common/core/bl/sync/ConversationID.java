/*
 * Holds the two sub IDs that name a sync conversation and writes and reads them as two encoded
 * ints, client first. Equality and hashing use both IDs, while compareClientConversationSubID
 * looks only at the client's.
 */
package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Names one sync conversation by the part each side chose: the client's sub ID and the server's
 * sub ID (0 while not known).
 */
public final class ConversationID implements EncodableData
{
   private final int m_client;
   private final int m_server;

   public ConversationID( int client, int server )
   {
      m_client = client;
      m_server = server;
   }

   /**
    * Reads in the same order encode writes; if the orders differed, a decoded ID would have its
    * client and server swapped.
    */
   public ConversationID( EncodableInput input ) throws IOException
   {
      m_client = input.decodeInt();
      m_server = input.decodeInt();
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeInt( m_client );
      output.encodeInt( m_server );
   }

   public int getClientConversationSubID()
   {
      return m_client;
   }

   public int getServerConversationSubID()
   {
      return m_server;
   }

   /**
    * Compares the client sub IDs only; 0 when they match.
    */
   public int compareClientConversationSubID( ConversationID id )
   {
      // Comparing rather than subtracting keeps the sign right for any ints, whereas MIN_VALUE
      // minus 1 would overflow to a positive number.
      return m_client < id.m_client ? -1 : ( m_client == id.m_client ? 0 : 1 );
   }

   public boolean equals( Object o )
   {
      return o instanceof ConversationID && ( ( ConversationID ) o ).m_client == m_client && ( ( ConversationID ) o ).m_server == m_server;
   }

   public int hashCode()
   {
      // Example: client 2 and server 5 give 67; large IDs simply wrap around.
      return m_client * 31 + m_server;
   }

   public void toString( StringBuffer buffer )
   {
      // Hex without padding, so client 255 and server 0 print as ff:0.
      buffer.append( Integer.toHexString( m_client ) ).append( ':' ).append( Integer.toHexString( m_server ) );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
