/*
 * Serializes a graph of Storable objects and strings into one stream and rebuilds it. Subclasses
 * assign per-kind ids and string ids through add, and report counts and write each entry. write
 * lays out a magic header, one count per kind, the strings, every storable grouped by kind, and
 * the root's kind byte. read reverses this by building a kind-offset table and a flat storable
 * array, creating every object before filling any, so that references read through getStorable and
 * getString resolve against the shared m_storables and m_strings.
 */
package com.telrebex.common.core.bl.objectstore;

import com.telrebex.common.toolkit.bl.Check;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

public abstract class Store
{
   public abstract int add( Storable storable ) throws IOException;

   public final void writeReference( Storable storable, DataWriter writer ) throws IOException
   {
      // A zero kind byte stands for null, which is why kinds start at FIRST_KIND; otherwise the
      // kind byte is followed by the id from add as a short, matching getStorable(DataReader).
      if ( storable == null )
      {
         writer.write( 0x00 );
      }
      else
      {
         writer.write( storable.kind() );
         writer.writeShort( add( storable ) );
      }
   }

   protected final void readHeader( DataReader reader ) throws IOException
   {
      // Compares the stream char by char against the subclass's magic header and fails on the
      // first mismatch.
      String magicHeader = getMagicHeader();
      for ( int i = 0, length = magicHeader.length(); i < length; i++ )
      {
         if ( reader.readChar() != magicHeader.charAt( i ) )
         {
            throw new IOException( 458754 );
         }
      }
   }

   protected final void writeHeader( DataWriter writer ) throws IOException
   {
      String magicHeader = getMagicHeader();
      for ( int i = 0, length = magicHeader.length(); i < length; i++ )
      {
         writer.writeChar( magicHeader.charAt( i ) );
      }
   }

   public final void write( final Storable storable, DataWriter writer ) throws IOException
   {
      // The root must receive id 0 from add, since read returns the first storable of the root's
      // kind.
      Check.isTrue( add( storable ) == 0 );
      int iLastKind = getLastKind();
      writeHeader( writer );
      // Counts are taken after add has registered the root; each is written as a short and read
      // back as an unsigned short.
      for ( int i = 1; i <= iLastKind; i++ )
      {
         writer.writeShort( getStorableCount( i ) );
      }
      int iStringCount = getStringCount();
      writer.writeInt( iStringCount );
      for ( int i = 0; i < iStringCount; i++ )
      {
         writeString( i, writer );
      }
      for ( int i = 1; i <= iLastKind; i++ )
      {
         for ( int j = 0, max = getStorableCount( i ); j < max; j++ )
         {
            writeStorable( i, j, writer );
         }
      }
      // Only the root's kind is written at the end; its id is implied to be 0.
      writer.write( storable.kind() );
   }

   protected Storable read( DataReader reader ) throws IOException, DataSourceException
   {
      int iLastKind = getLastKind();
      readHeader( reader );
      // The table is created on the first read and reused afterwards; slot 0 is never written and
      // stays 0, which the prefix sum relies on.
      if ( m_kindOffset == null )
      {
         m_kindOffset = new int[ iLastKind + 1 ];
      }
      for ( int i = 1; i <= iLastKind; i++ )
      {
         m_kindOffset[ i ] = reader.readUnsignedShort();
      }
      int iStringCount = reader.readInt();
      if ( iStringCount < 0 )
      {
         throw new IOException( 458754 );
      }
      m_strings = new String[ iStringCount ];
      for ( int max = m_strings.length, i = 0; i < max; i++ )
      {
         m_strings[ i ] = reader.readString();
      }
      // Turns per-kind counts into end offsets: counts 2 and 3 for kinds 1 and 2 give 0, 2, 5, so
      // kind 1 fills slots 0 to 1 and kind 2 fills slots 2 to 4.
      for ( int i = 1; i <= iLastKind; i++ )
      {
         m_kindOffset[ i ] += m_kindOffset[ i - 1 ];
      }
      int iStorableCount = m_kindOffset[ iLastKind ];
      m_storables = new Storable[ iStorableCount ];
      // Every object is created before any is read, so a storable can refer to one that appears
      // later in the stream.
      for ( int i = 1; i <= iLastKind; i++ )
      {
         int iStart = m_kindOffset[ i - 1 ];
         int iEnd = m_kindOffset[ i ];
         while ( iStart < iEnd )
         {
            m_storables[ iStart++ ] = createStorable( i );
         }
      }
      for ( int i = 0; i < iStorableCount; i++ )
      {
         m_storables[ i ].read( this, reader );
      }
      int kind = reader.read();
      // Rejects a root kind outside the table, or one with no storables.
      checkStorable( kind, 0 );
      return m_storables[ m_kindOffset[ kind - 1 ] ];
   }

   private void checkStorable( int kind, int id ) throws IOException
   {
      // Valid kinds run from 1 to the last kind, and valid ids from 0 to that kind's count minus
      // one, where the count is the difference between neighbouring offsets.
      if ( kind < 1 || kind >= m_kindOffset.length || id < 0 || id >= m_kindOffset[ kind ] - m_kindOffset[ kind - 1 ] )
      {
         throw new IOException( 458754 );
      }
   }

   public final Storable getStorable( int kind, int id )
   {
      // Does no range check; getStorable(DataReader) calls checkStorable first for ids read from a
      // stream.
      return m_storables[ m_kindOffset[ kind - 1 ] + id ];
   }

   public abstract Storable createStorable( int kind ) throws IOException;

   public abstract Storable[] createStorableArray( int kind, int length ) throws IOException;

   protected abstract int getStorableCount( int kind );

   protected abstract void writeStorable( int kind, int index, DataWriter writer ) throws IOException;

   protected abstract int getLastKind();

   public final void writeReference( String string, DataWriter writer ) throws IOException
   {
      // String ids are shifted up by one so that 0 can mean null; getString(DataReader) undoes the
      // shift.
      writer.writeInt( string == null ? 0 : add( string ) + 1 );
   }

   public final void writeReferences( Storable[] storables, DataWriter writer ) throws IOException
   {
      if ( storables == null )
      {
         // 0x8000 is the null marker, because getStorableArray reads the length as unsigned and
         // treats anything above 0x7fff as null.
         writer.writeShort( 0x8000 );
      }
      else
      {
         int length = storables.length;
         writer.writeShort( length );
         for ( int i = 0; i < length; i++ )
         {
            writeReference( storables[ i ], writer );
         }
      }
   }

   public final void writeReferences( String[] strings, DataWriter writer ) throws IOException
   {
      if ( strings == null )
      {
         // -1 marks a null array; getStringArray maps -1 back to null and rejects any other
         // negative length.
         writer.writeInt( -1 );
      }
      else
      {
         int length = strings.length;
         writer.writeInt( length );
         for ( int i = 0; i < length; i++ )
         {
            writeReference( strings[ i ], writer );
         }
      }
   }

   public static void writeBooleanArray( boolean[] buffer, DataWriter writer ) throws IOException
   {
      if ( buffer == null )
      {
         // Uses the same -1 null marker as string arrays, read back by readBooleanArray.
         writer.writeInt( -1 );
      }
      else
      {
         int length = buffer.length;
         writer.writeInt( length );
         for ( int i = 0; i < length; i++ )
         {
            writer.writeBoolean( buffer[ i ] );
         }
      }
   }

   public final Storable getStorable( DataReader reader ) throws IOException
   {
      int kind = reader.read();
      if ( kind == 0x00 )
      {
         return null;
      }
      int id = reader.readUnsignedShort();
      checkStorable( kind, id );
      return getStorable( kind, id );
   }

   public final Storable[] getStorableArray( int kind, DataReader reader ) throws IOException
   {
      int length = reader.readUnsignedShort();
      Storable[] buffer;
      if ( length > 0x7fff )
      {
         buffer = null;
      }
      else
      {
         // The subclass allocates the typed array for the kind; each element is read as its own
         // reference, so an element may be null and its kind is checked separately.
         buffer = createStorableArray( kind, length );
         for ( int i = 0; i < length; i++ )
         {
            buffer[ i ] = getStorable( reader );
         }
      }
      return buffer;
   }

   public final String getString( int id )
   {
      return m_strings[ id ];
   }

   public final String getString( DataReader reader ) throws IOException
   {
      int id = reader.readInt();
      // Accepts 0 to m_strings.length inclusive, because stored ids are one above the array index;
      // e.g. with 3 strings, id 3 maps to m_strings[2].
      if ( id < 0 || id > m_strings.length )
      {
         throw new IOException( 458754 );
      }
      return id == 0 ? null : getString( id - 1 );
   }

   public final String[] getStringArray( DataReader reader ) throws IOException
   {
      int length = reader.readInt();
      String[] buffer ;
      if ( length == -1 )
      {
         buffer = null;
      }
      else
      {
         if ( length < 0 )
         {
            throw new IOException( 458754 );
         }
         buffer = new String[ length ];
         for ( int i = 0; i < length; i++ )
         {
            buffer[ i ] = getString( reader );
         }
      }
      return buffer;
   }

   public static boolean[] readBooleanArray( DataReader reader ) throws IOException
   {
      int length = reader.readInt();
      boolean[] buffer;
      if ( length == -1 )
      {
         buffer = null;
      }
      else
      {
         if ( length < 0 )
         {
            throw new IOException( 458754 );
         }
         buffer = new boolean[ length ];
         for ( int i = 0; i < length; i++ )
         {
            buffer[ i ] = reader.readBoolean();
         }
      }
      return buffer;
   }

   public abstract int add( String string );

   protected abstract int getStringCount();

   protected abstract void writeString( int id, DataWriter writer ) throws IOException;

   protected abstract String getMagicHeader();

   private int[] m_kindOffset;
   private Storable[] m_storables;
   private String[] m_strings;
   /**
    * Kind numbers start at 1 because 0 is the null reference byte.
    */
   protected final static int FIRST_KIND = 1;
}
