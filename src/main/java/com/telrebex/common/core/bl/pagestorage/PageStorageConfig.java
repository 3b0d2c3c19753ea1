/*
 * Holds the root page count and checks the page geometry recorded in a page-storage file. It
 * writes three values and rejects a file whose address or page mask size differs from the
 * constants. Its helpers turn byte sizes into page counts and addresses.
 */
package com.telrebex.common.core.bl.pagestorage;

import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.Externalizable;
import com.telrebex.common.toolkit.bl.io.IOException;

public class PageStorageConfig extends PageStorageConstants implements Externalizable
{
   PageStorageConfig( int rootPages )
   {
      m_rootPages = rootPages;
   }

   PageStorageConfig()
   {
   }

   public int getExternalizableSize()
   {
      return 3;
   }

   public void readExternalizable( DataReader reader ) throws IOException
   {
      if ( ADDRESS_MASKSIZE != reader.read() )
      {
         throw new IOException( INVALID_FILE );
      }
      if ( PAGE_MASKSIZE != reader.read() )
      {
         throw new IOException( INVALID_FILE );
      }
      m_rootPages = reader.read();
   }

   public void writeExternalizable( DataWriter writer ) throws IOException
   {
      writer.write( ADDRESS_MASKSIZE );
      writer.write( PAGE_MASKSIZE );
      writer.write( m_rootPages );
   }

   protected final int rootPageAddress( int size )
   {
      return rootPage( size ) << PAGE_MASKSIZE;
   }

   /**
    * Reserves BITMAP_SIZE bytes on top of size; for size 100 that is 4204 bytes, or two pages, so
    * rootPageAddress returns 2 << 12 = 8192.
    */
   private int rootPage( int size )
   {
      return pages( size + BITMAP_SIZE );
   }

   protected final int pages( int size )
   {
      // Rounds up to whole pages: 4096 gives 1 page and 4097 gives 2.
      int i = size >> PAGE_MASKSIZE;
      return ( size & PAGE_MASK ) == 0 ? i : i + 1;
   }

   protected final int headerPages( int size )
   {
      // The header spans every page up to the root page plus m_rootPages root pages.
      return rootPage( size ) + m_rootPages;
   }

   protected int m_rootPages;
}
