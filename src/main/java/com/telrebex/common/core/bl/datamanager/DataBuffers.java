package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A growable chain of equally sized DataBuffers whose first block is kept in a DataRoot. Data is
 * appended to the last buffer; a new buffer is chained on when it is full. Subclasses decide what
 * a buffer holds through createBuffer.
 */
public abstract class DataBuffers
{
   protected final DataManager m_data;
   private final DataRoot m_root;
   private final int m_bufferSize;
   private DataBuffer[] m_buffers = new DataBuffer[ 4 ];
   private int m_count;

   /**
    * @param manager the data manager the buffers live in
    * @param root the root slot holding the first block, -1 while there is none
    * @param bufferSize the capacity of every buffer; one item may not be larger
    */
   protected DataBuffers( DataManager manager, DataRoot root, int bufferSize ) throws DataSourceException
   {
      if ( bufferSize <= 0 )
      {
         throw new DataSourceException( "Invalid buffer size " + bufferSize );
      }
      m_data = manager;
      m_root = root;
      m_bufferSize = bufferSize;
      load();
   }

   /**
    * Makes the object for the block at address that is buffer id of the chain.
    */
   protected abstract DataBuffer createBuffer( DataManager manager, int id, int address, int length ) throws DataSourceException;

   private void load() throws DataSourceException
   {
      m_count = 0;
      int address = m_root.getRoot( m_data );
      while ( address > 0 )
      {
         DataBuffer buffer = createBuffer( m_data, m_count, address, m_bufferSize );
         add( buffer );
         address = buffer.getNext();
      }
   }

   private void add( DataBuffer buffer )
   {
      if ( m_count == m_buffers.length )
      {
         DataBuffer[] buffers = new DataBuffer[ m_count << 1 ];
         System.arraycopy( m_buffers, 0, buffers, 0, m_count );
         m_buffers = buffers;
      }
      m_buffers[ m_count++ ] = buffer;
   }

   public final int getBufferSize()
   {
      return m_bufferSize;
   }

   public final synchronized int getBufferCount()
   {
      return m_count;
   }

   public final synchronized DataBuffer getBuffer( int id ) throws DataSourceException
   {
      if ( id < 0 || id >= m_count )
      {
         throw new DataSourceException( "Invalid buffer " + id + " of " + m_count );
      }
      return m_buffers[ id ];
   }

   /**
    * Returns the buffer that can take length more bytes: the last one, or a new one chained on
    * when the last is full. The caller reserves the bytes in the returned buffer.
    */
   public synchronized DataBuffer allocate( int length ) throws DataSourceException
   {
      if ( length > m_bufferSize )
      {
         throw new DataSourceException( "Data of " + length + " bytes exceeds the buffer size " + m_bufferSize );
      }
      if ( m_count > 0 && m_buffers[ m_count - 1 ].available() >= length )
      {
         return m_buffers[ m_count - 1 ];
      }
      int address = m_data.allocate( m_bufferSize + DataBuffer.HEADER, true );
      if ( m_count == 0 )
      {
         m_root.setRoot( m_data, address );
      }
      else
      {
         m_buffers[ m_count - 1 ].setNext( address );
      }
      DataBuffer buffer = createBuffer( m_data, m_count, address, m_bufferSize );
      add( buffer );
      return buffer;
   }

   /**
    * Releases every block and leaves the chain empty.
    */
   public synchronized void clear() throws DataSourceException
   {
      for ( int i = 0; i < m_count; i++ )
      {
         m_data.release( m_buffers[ i ].getAddress(), m_bufferSize + DataBuffer.HEADER );
         m_buffers[ i ] = null;
      }
      m_count = 0;
      m_root.setRoot( m_data, -1 );
   }

   /**
    * Reads the chain again, after the data manager has been reloaded.
    */
   public synchronized void refresh() throws DataSourceException
   {
      for ( int i = 0; i < m_count; i++ )
      {
         m_buffers[ i ] = null;
      }
      load();
   }
}
