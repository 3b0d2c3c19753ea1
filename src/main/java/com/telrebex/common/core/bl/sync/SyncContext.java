/*
 * Holds three strings fixed at construction and encodes them as user, device ID, then document
 * name. The decoding constructor reads them back in that same order, so changing one side's order
 * breaks the other.
 */
package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Who syncs what: the user (with domain), the device and the name of the server document.
 */
public final class SyncContext implements EncodableData
{
   private final String m_user;
   private final String m_deviceID;
   private final String m_documentName;

   public SyncContext( String user, String deviceID, String documentName )
   {
      m_user = user;
      m_deviceID = deviceID;
      m_documentName = documentName;
   }

   public SyncContext( EncodableInput input ) throws IOException
   {
      m_user = input.decodeString();
      m_deviceID = input.decodeString();
      m_documentName = input.decodeString();
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeString( m_user );
      output.encodeString( m_deviceID );
      output.encodeString( m_documentName );
   }

   public void toString( StringBuffer buffer )
   {
      // Formats as user@deviceID/documentName, e.g. "u@d1/doc".
      buffer.append( m_user ).append( '@' ).append( m_deviceID ).append( '/' ).append( m_documentName );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
