package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * One change to sync: its type (ADD, MODIFY or DELETE), the location it applies to and the
 * attribute values it sets. A sender may number its changes (the instance) so the receiver can
 * refer to them.
 */
public final class Change implements EncodableData
{
   public static final int ADD = 70;
   public static final int MODIFY = 71;
   public static final int DELETE = 72;

   private final int m_changeType;
   private final Location m_location;
   private ChangeValue m_data;
   private int m_instance;

   public Change( int changeType, Location location, ChangeValue data, int instance )
   {
      m_changeType = changeType;
      m_location = location;
      m_data = data == null ? new ChangeValue() : data;
      m_instance = instance;
   }

   /**
    * Reads a change written by encode.
    */
   public Change( EncodableInput input ) throws IOException
   {
      m_changeType = input.decodeInt();
      m_instance = input.decodeInt();
      m_location = new Location( input );
      m_data = new ChangeValue( input );
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeInt( m_changeType );
      output.encodeInt( m_instance );
      m_location.encode( output );
      m_data.encode( output );
   }

   public int getChangeType()
   {
      return m_changeType;
   }

   public Location getLocation()
   {
      return m_location;
   }

   public ChangeValue getData()
   {
      return m_data;
   }

   public void setData( ChangeValue data )
   {
      m_data = data == null ? new ChangeValue() : data;
   }

   /**
    * The sender's number for this change, 0 if it gave none.
    */
   public int getInstance()
   {
      return m_instance;
   }

   public static String toStringChangeType( int changeType )
   {
      switch ( changeType )
      {
      case ADD:
         return "ADD";
      case MODIFY:
         return "MODIFY";
      case DELETE:
         return "DELETE";
      default:
         return Integer.toString( changeType );
      }
   }

   public void toString( StringBuffer buffer )
   {
      buffer.append( toStringChangeType( m_changeType ) ).append( ' ' );
      m_location.toString( buffer );
      buffer.append( ' ' );
      m_data.toString( buffer );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
