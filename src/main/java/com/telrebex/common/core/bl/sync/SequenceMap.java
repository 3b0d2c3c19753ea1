/*
 * Keeps string pairs in a platform hashtable and writes them as a count followed by alternating
 * key and value strings. The decoding constructor reads that same layout back and stores each pair
 * through putPermanentID, so an encoded map decodes to the same pairs.
 */
package com.telrebex.common.core.bl.sync;

import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.io.EncodableData;
import com.telrebex.common.toolkit.bl.io.EncodableInput;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Maps the temporary IDs a sender gave new elements to the permanent IDs the receiver assigned.
 */
public final class SequenceMap implements EncodableData
{
   private final IHashtable m_map = Platform.createHashtable();

   public SequenceMap()
   {
   }

   public SequenceMap( EncodableInput input ) throws IOException
   {
      // The pair count comes first; a count of zero leaves the map empty.
      int count = input.decodeInt();
      for ( int i = 0; i < count; i++ )
      {
         // The key is read before its value, matching the order in which encode writes each pair.
         String temporaryID = input.decodeString();
         putPermanentID( temporaryID, input.decodeString() );
      }
   }

   public void encode( EncodableOutput output ) throws IOException
   {
      // The size is written before the entries so the decoder knows how many pairs follow; pairs
      // appear in the hashtable's enumeration order.
      output.encodeInt( m_map.size() );
      for ( IEnumeration keys = m_map.keys(); keys.hasMoreElements(); )
      {
         String temporaryID = ( String ) keys.nextElement();
         output.encodeString( temporaryID );
         output.encodeString( ( String ) m_map.getItem( temporaryID ) );
      }
   }

   /**
    * The permanent ID mapped to temporaryID, null if none.
    */
   public String getPermanentID( String temporaryID )
   {
      // A null key returns null without a hashtable lookup.
      return temporaryID == null ? null : ( String ) m_map.getItem( temporaryID );
   }

   public void putPermanentID( String temporaryID, String permanentID )
   {
      m_map.putItem( temporaryID, permanentID );
   }

   public void toString( StringBuffer buffer )
   {
      buffer.append( '{' );
      boolean first = true;
      // first turns false after each entry, so ", " goes only before the second and later entries,
      // giving e.g. {a->1, b->2}.
      for ( IEnumeration keys = m_map.keys(); keys.hasMoreElements(); first = false )
      {
         Object key = keys.nextElement();
         buffer.append( first ? "" : ", " ).append( key ).append( "->" ).append( m_map.getItem( key ) );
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
