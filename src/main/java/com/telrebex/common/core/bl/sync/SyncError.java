package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.ErrorCodes;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The outcome of a sync or of one change in it: an error code (ErrorCodes, the REALSYNC codes),
 * the parameters of its message and, optionally, the message text itself. Code 0 is success.
 */
public final class SyncError implements EncodableData
{
   public static final SyncError SYNCERROR_SUCCESS = new SyncError( 0 );

   private final int m_code;
   private final Object[] m_parameters;
   private final String m_message;

   public SyncError( int code )
   {
      this( code, null, null );
   }

   public SyncError( int code, Object parameter )
   {
      this( code, new Object[] { parameter }, null );
   }

   public SyncError( int code, Object[] parameters )
   {
      this( code, parameters, null );
   }

   public SyncError( int code, long[] parameters )
   {
      this( code, toObjects( parameters ), null );
   }

   public SyncError( int code, int[] parameters )
   {
      this( code, toObjects( parameters ), null );
   }

   /**
    * A general sync error with the given text.
    */
   public SyncError( String message )
   {
      this( ErrorCodes.ERR_REALSYNC_GENERAL_ERROR, null, message );
   }

   /**
    * @param message the text to report, or null to look it up from the code and parameters
    */
   public SyncError( int code, Object[] parameters, String message )
   {
      m_code = code;
      m_parameters = parameters;
      m_message = message;
   }

   /**
    * Reads an error written by encode; the parameters come back as strings.
    */
   public SyncError( EncodableInput input ) throws IOException
   {
      m_code = input.decodeInt();
      int count = input.decodeInt();
      if ( count < 0 )
      {
         m_parameters = null;
      }
      else
      {
         m_parameters = new Object[ count ];
         for ( int i = 0; i < count; i++ )
         {
            m_parameters[ i ] = input.decodeString();
         }
      }
      m_message = input.decodeBoolean() ? input.decodeString() : null;
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeInt( m_code );
      if ( m_parameters == null )
      {
         output.encodeInt( -1 );
      }
      else
      {
         output.encodeInt( m_parameters.length );
         for ( int i = 0; i < m_parameters.length; i++ )
         {
            output.encodeString( Platform.toString( m_parameters[ i ] ) );
         }
      }
      output.encodeBoolean( m_message != null );
      if ( m_message != null )
      {
         output.encodeString( m_message );
      }
   }

   private static Object[] toObjects( long[] values )
   {
      Object[] objects = new Object[ values.length ];
      for ( int i = 0; i < values.length; i++ )
      {
         objects[ i ] = Platform.createLong( values[ i ] );
      }
      return objects;
   }

   private static Object[] toObjects( int[] values )
   {
      Object[] objects = new Object[ values.length ];
      for ( int i = 0; i < values.length; i++ )
      {
         objects[ i ] = Platform.createInteger( values[ i ] );
      }
      return objects;
   }

   public int getErrorCode()
   {
      return m_code;
   }

   public Object[] getParameters()
   {
      return m_parameters;
   }

   /**
    * The given text, or the platform's text for the code and parameters.
    */
   public String getMessage()
   {
      return m_message != null ? m_message : Platform.getErrorString( m_code, m_parameters );
   }

   public void toString( StringBuffer buffer )
   {
      buffer.append( "SyncError(0x" ).append( Integer.toHexString( m_code ) );
      if ( m_parameters != null )
      {
         for ( int i = 0; i < m_parameters.length; i++ )
         {
            buffer.append( i == 0 ? ": " : ", " ).append( Platform.toString( m_parameters[ i ] ) );
         }
      }
      if ( m_message != null )
      {
         buffer.append( " \"" ).append( m_message ).append( '"' );
      }
      buffer.append( ')' );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
