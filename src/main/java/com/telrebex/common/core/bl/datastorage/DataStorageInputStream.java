/*
 * Reads a DataStorage sequentially from a start address through a 4096-byte buffer, refilling the
 * buffer from the next address once it has been consumed. m_address holds the storage address of
 * the buffer's first byte and m_index the read position inside the buffer, so the stream position
 * is their sum. Both read methods and skip work on this pair.
 */
package com.telrebex.common.core.bl.datastorage;

import com.telrebex.common.toolkit.bl.IllegalArgumentException;
import com.telrebex.common.toolkit.bl.IndexOutOfBoundsException;
import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public final class DataStorageInputStream extends DataInputStream
{
   public DataStorageInputStream( DataStorage storage, int address ) throws IOException
   {
      this( storage, address, 4096 );
   }

   private DataStorageInputStream( DataStorage storage, int address, int bufferSize ) throws IOException
   {
      m_storage = storage;
      m_address = address;
      m_buffer = new byte[ m_bufferSize = bufferSize ];
      // The first block is fetched at once, so construction itself can throw IOException.
      m_size = m_storage.read( m_address, m_buffer, 0, m_bufferSize );
   }

   /**
    * Refills only when every buffered byte has been consumed, moving m_address past the m_size
    * bytes just used; if the refill yields no bytes, callers see m_index >= m_size and report end
    * of stream.
    */
   private void prepare() throws IOException
   {
      if ( m_index == m_size )
      {
         m_index = 0;
         m_size = m_storage.read( m_address += m_size, m_buffer, 0, m_bufferSize );
      }
   }

   public int read() throws IOException
   {
      prepare();
      if ( m_index >= m_size )
      {
         return -1;
      }
      return m_buffer[ m_index++ ] & 0xff;
   }

   public int read( byte[] bytes, int offset, int length ) throws IOException
   {
      if ( offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0 )
      {
         throw new IndexOutOfBoundsException();
      }
      if ( length > 0 )
      {
         prepare();
         if ( m_index >= m_size )
         {
            return -1;
         }
         // Copies at most what is still buffered, so a call can return fewer bytes than asked
         // without reading storage again; a zero length returns 0 before any refill.
         length = Math.min( length, m_size - m_index );
         if ( length > 0 )
         {
            Platform.arraycopy( m_buffer, m_index, bytes, offset, length );
            m_index += length;
         }
      }
      return length;
   }

   public final long skip( long n ) throws IOException
   {
      if ( n > Integer.MAX_VALUE )
      {
         throw new IOException( "Skip size unsupported; " + n + " too large" );
      }
      if ( n < 0 )
      {
         throw new IllegalArgumentException( "Skip length cannot be negative" );
      }
      // Clamps to the bytes left before storage.size(), counted from the position m_address +
      // m_index; e.g. address 0, index 10, size 100 and n 50 give 50 skipped and a new address of
      // 60, where the buffer is then refilled.
      int skipped = Math.min( ( int ) n, m_storage.size() - m_address - m_index );
      m_address += skipped + m_index;
      m_index = 0;
      m_size = m_storage.read( m_address, m_buffer, 0, m_bufferSize );
      return skipped;
   }

   private DataStorage m_storage;
   private int m_bufferSize;
   private byte[] m_buffer;
   private int m_index;
   private int m_size;
   private int m_address;
}
