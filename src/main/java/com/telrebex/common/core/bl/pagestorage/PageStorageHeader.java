package com.telrebex.common.core.bl.pagestorage;

import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * The header at address 0 of a page storage file: the magic text, the configuration (address
 * and page bit counts, root page count) and the major, minor and micro version.
 */
public class PageStorageHeader extends PageStorageConfig
{
   protected long m_major;
   protected long m_minor;
   protected long m_micro;

   protected PageStorageHeader( int rootPages, long major, long minor, long micro )
   {
      super( rootPages );
      m_major = major;
      m_minor = minor;
      m_micro = micro;
   }

   /**
    * For a header that is read from storage.
    */
   protected PageStorageHeader()
   {
   }

   /**
    * The magic text (one byte per char), three configuration bytes and three longs.
    */
   public int getExternalizableSize()
   {
      return MAGIC_HEADER.length() + super.getExternalizableSize() + 24;
   }

   public void writeExternalizable( DataWriter writer ) throws IOException
   {
      for ( int i = 0, length = MAGIC_HEADER.length(); i < length; i++ )
      {
         writer.write( MAGIC_HEADER.charAt( i ) );
      }
      super.writeExternalizable( writer );
      writer.writeLong( m_major );
      writer.writeLong( m_minor );
      writer.writeLong( m_micro );
   }

   public void readExternalizable( DataReader reader ) throws IOException
   {
      readExternalizable( ( DataInputStream ) reader );
   }

   /**
    * Reads the header from any stream, e.g. straight from the storage before a page storage is
    * built over it. A wrong magic text or configuration is an invalid file.
    */
   public void readExternalizable( DataInputStream stream ) throws IOException
   {
      for ( int i = 0, length = MAGIC_HEADER.length(); i < length; i++ )
      {
         if ( stream.read() != MAGIC_HEADER.charAt( i ) )
         {
            throw new IOException( INVALID_FILE );
         }
      }
      if ( ADDRESS_MASKSIZE != stream.read() )
      {
         throw new IOException( INVALID_FILE );
      }
      if ( PAGE_MASKSIZE != stream.read() )
      {
         throw new IOException( INVALID_FILE );
      }
      m_rootPages = stream.read();
      if ( m_rootPages < 0 )
      {
         throw new IOException( INVALID_FILE );
      }
      m_major = stream.readLong();
      m_minor = stream.readLong();
      m_micro = stream.readLong();
   }
}
