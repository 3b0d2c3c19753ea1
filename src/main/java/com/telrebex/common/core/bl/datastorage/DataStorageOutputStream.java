/*
 * Buffers bytes in 4096-byte blocks and writes each full block, or the partial block on flush, to
 * a DataStorage at consecutive addresses from a start address. m_size counts buffered bytes and
 * m_address is where they will land. Data reaches storage only when the buffer is full and more
 * room is needed, on flush, or on close.
 */
package com.telrebex.common.core.bl.datastorage;

import com.telrebex.common.toolkit.bl.IndexOutOfBoundsException;
import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

public final class DataStorageOutputStream extends DataOutputStream
{
   public DataStorageOutputStream( DataStorage storage, int address ) throws IOException
   {
      this( storage, address, 4096 );
   }

   private DataStorageOutputStream( DataStorage storage, int address, int bufferSize )
   {
      m_storage = storage;
      m_address = address;
      m_buffer = new byte[ m_bufferSize = bufferSize ];
   }

   private void writeBuffer() throws IOException
   {
      // This writes and advances by the number of bytes filled, which may be fewer than the
      // buffer length when flush calls it. The next write then starts right after the data.
      m_storage.write( m_address, m_buffer, 0, m_size );
      m_address += m_size;
      m_size = 0;
   }

   public void write( int i ) throws IOException
   {
      // The buffer is written only when a new byte needs room, so a full buffer can stay unwritten
      // until the next write or flush.
      if ( m_size == m_bufferSize )
      {
         writeBuffer();
      }
      m_buffer[ m_size++ ] = ( byte ) i;
   }

   public void write( byte[] bytes, int offset, int length ) throws IOException
   {
      if ( offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0 )
      {
         throw new IndexOutOfBoundsException();
      }
      while ( length > 0 )
      {
         if ( m_size == m_bufferSize )
         {
            writeBuffer();
         }
         // Fills the buffer in chunks; with 4000 bytes buffered, a 200-byte write copies 96 bytes,
         // writes the full block, then copies the remaining 104.
         int iSize = Math.min( length, m_bufferSize - m_size );
         Platform.arraycopy( bytes, offset, m_buffer, m_size, iSize );
         length -= iSize;
         offset += iSize;
         m_size += iSize;
      }
   }

   public void flush() throws IOException
   {
      if ( m_size > 0 )
      {
         writeBuffer();
      }
   }

   public void close() throws IOException
   {
      // Only flushes; nothing on the storage is called beyond write, and the stream can still be
      // written to afterwards.
      flush();
   }

   private DataStorage m_storage;
   private int m_bufferSize;
   private byte[] m_buffer;
   private int m_size;
   private int m_address;
}
