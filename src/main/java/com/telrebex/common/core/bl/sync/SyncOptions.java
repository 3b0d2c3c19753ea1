package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Options a start message carries: the UID and version of the configuration the client holds,
 * whether a full data recovery is to be generated for mailing, the output types wanted (a bit mask:
 * 1 default, 2 ipd, 4 datapack) and the caller's token for the operation.
 */
public final class SyncOptions implements EncodableData
{
   private long m_uid;
   private long m_version;
   private boolean m_isEmailFdr;
   private int m_outputType;
   private String m_token;

   public SyncOptions()
   {
   }

   public SyncOptions( EncodableInput input ) throws IOException
   {
      m_uid = input.decodeLong();
      m_version = input.decodeLong();
      m_isEmailFdr = input.decodeBoolean();
      m_outputType = input.decodeInt();
      m_token = input.decodeBoolean() ? input.decodeString() : null;
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeLong( m_uid );
      output.encodeLong( m_version );
      output.encodeBoolean( m_isEmailFdr );
      output.encodeInt( m_outputType );
      output.encodeBoolean( m_token != null );
      if ( m_token != null )
      {
         output.encodeString( m_token );
      }
   }

   public void setUid( long uid )
   {
      m_uid = uid;
   }

   public void setVersion( long version )
   {
      m_version = version;
   }

   public boolean isEmailFdr()
   {
      return m_isEmailFdr;
   }

   public void setEmailFdr( boolean isEmailFdr )
   {
      m_isEmailFdr = isEmailFdr;
   }

   public void setOutputType( int outputType )
   {
      m_outputType = outputType;
   }

   public void setToken( String token )
   {
      m_token = token;
   }

   public void toString( StringBuffer buffer )
   {
      buffer.append( "uid=" ).append( m_uid ).append( ", version=" ).append( m_version ).append( ", emailFdr=" ).append( m_isEmailFdr ).append( ", output=" ).append( m_outputType ).append( ", token=" ).append( m_token );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
