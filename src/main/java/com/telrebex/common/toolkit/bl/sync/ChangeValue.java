/*
 * Keeps ordered (attribute ID, value) pairs in two parallel arrays that grow by doubling, and
 * writes them as a count followed by, for each pair, the ID, a presence flag and the string only
 * when present. Decoding appends through addAttribute, so pairs come back in wire order. Index
 * reads are checked against the pair count, not the array capacity.
 */
package com.telrebex.common.toolkit.bl.sync;

import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The attribute values a change carries, as (attribute ID, string value) pairs in order; a null
 * value stands for a null attribute.
 */
public final class ChangeValue implements EncodableData
{
   /**
    * Slot i of m_ids and slot i of m_values form one pair; only the first m_count slots are in use
    * and the rest is spare room.
    */
   private int[] m_ids = new int[ 8 ];
   private String[] m_values = new String[ 8 ];
   private int m_count;

   public ChangeValue()
   {
   }

   /**
    * Reads the values written by encode.
    */
   public ChangeValue( EncodableInput input ) throws IOException
   {
      // A negative count is rejected before any pair is read; zero gives an empty value.
      int count = input.decodeInt();
      if ( count < 0 )
      {
         throw new IOException( "Invalid attribute count " + count );
      }
      for ( int i = 0; i < count; i++ )
      {
         int id = input.decodeInt();
         // The flag says whether a string follows; false yields a null value, mirroring how encode
         // writes nulls.
         addAttribute( id, input.decodeBoolean() ? input.decodeString() : null );
      }
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      output.encodeInt( m_count );
      for ( int i = 0; i < m_count; i++ )
      {
         output.encodeInt( m_ids[ i ] );
         // A null value is sent as a false flag with no string, so the reader knows not to read
         // one.
         output.encodeBoolean( m_values[ i ] != null );
         if ( m_values[ i ] != null )
         {
            output.encodeString( m_values[ i ] );
         }
      }
   }

   public void addAttribute( int id, String value )
   {
      // Full arrays double in size: 8 slots become 16, then 32; m_count is at least 8 here, so the
      // new length is never zero.
      if ( m_count == m_ids.length )
      {
         int[] ids = new int[ m_count << 1 ];
         String[] values = new String[ m_count << 1 ];
         System.arraycopy( m_ids, 0, ids, 0, m_count );
         System.arraycopy( m_values, 0, values, 0, m_count );
         m_ids = ids;
         m_values = values;
      }
      m_ids[ m_count ] = id;
      m_values[ m_count ] = value;
      m_count++;
   }

   public int getAttributeCount()
   {
      return m_count;
   }

   /**
    * Throws ArrayIndexOutOfBoundsException for an index outside 0..getAttributeCount()-1.
    */
   public int getAttributeID( int index )
   {
      checkIndex( index );
      return m_ids[ index ];
   }

   public String getAttributeString( int index )
   {
      checkIndex( index );
      return m_values[ index ];
   }

   private void checkIndex( int index )
   {
      // Bounds come from m_count, so spare slots past the last pair stay unreadable even though
      // the arrays hold them.
      if ( index < 0 || index >= m_count )
      {
         throw new com.telrebex.common.toolkit.bl.ArrayIndexOutOfBoundsException( index );
      }
   }

   public void toString( StringBuffer buffer )
   {
      buffer.append( '{' );
      for ( int i = 0; i < m_count; i++ )
      {
         if ( i > 0 )
         {
            buffer.append( ", " );
         }
         // Pairs (3, "a") and (5, null) print as {3=a, 5=null}, since StringBuffer appends a null
         // String as "null".
         buffer.append( m_ids[ i ] ).append( '=' ).append( m_values[ i ] );
      }
      buffer.append( '}' );
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer();
      toString( buffer );
      return buffer.toString();
   }
}
