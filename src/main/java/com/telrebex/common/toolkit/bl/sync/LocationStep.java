package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * One step of a Location: a named container (an object) or an element in it named by its ID. The
 * ID type tells how the ID is to be read: none, a permanent key, or a temporary ID the sender
 * assigned until the receiver maps it to a permanent one.
 */
public final class LocationStep implements EncodableData
{
   public static final int ID_NONE = 0;
   public static final int ID_PERMANENT = 1;
   public static final int ID_TEMPORARY = 2;

   private final String m_name;
   private final String m_id;
   private final int m_idType;

   public LocationStep( String name, String id, int idType )
   {
      m_name = name;
      m_id = id;
      m_idType = idType;
   }

   /**
    * Reads a step written by encode.
    */
   public LocationStep( EncodableInput input ) throws IOException
   {
      m_name = input.decodeString();
      m_id = input.decodeString();
      m_idType = input.decodeInt();
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeString( m_name );
      output.encodeString( m_id );
      output.encodeInt( m_idType );
   }

   public String getName()
   {
      return m_name;
   }

   public String getID()
   {
      return m_id;
   }

   public int getIDType()
   {
      return m_idType;
   }

   public boolean equals( Object o )
   {
      if ( !( o instanceof LocationStep ) )
      {
         return false;
      }
      LocationStep step = ( LocationStep ) o;
      return m_idType == step.m_idType && StringTools.equals( m_name, step.m_name ) && StringTools.equals( m_id, step.m_id );
   }

   public int hashCode()
   {
      return ( m_name == null ? 0 : m_name.hashCode() ) * 31 + ( m_id == null ? 0 : m_id.hashCode() ) + m_idType;
   }

   public void toString( StringBuffer buffer )
   {
      if ( m_name != null )
      {
         buffer.append( m_name );
      }
      if ( m_id != null )
      {
         buffer.append( m_idType == ID_TEMPORARY ? "[~" : "[" ).append( m_id ).append( ']' );
      }
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
