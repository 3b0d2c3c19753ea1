package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Fixed-size records taken from chunks of entries that are linked from a DataRoot. A chunk starts
 * with the address of the next chunk and, in the first chunk only, the head of the list of free
 * records; a free record holds the address of the next free one in its first int. Record
 * addresses are never 0, so 0 can mean "no record".
 */
public class LinkedEntries
{
   private static final int NEXT = 0;
   private static final int FREE = 4;
   private static final int HEADER = 8;

   private final DataManager m_data;
   private final DataRoot m_root;
   private final int m_size;
   private final int m_chunkEntries;

   /**
    * @param manager the data manager holding the records
    * @param root the root slot of the first chunk
    * @param size the size of one record in bytes
    * @param chunkEntries how many records a chunk adds when no free record is left
    */
   public LinkedEntries( DataManager manager, DataRoot root, int size, int chunkEntries ) throws DataSourceException
   {
      if ( size < 4 || chunkEntries < 1 )
      {
         throw new DataSourceException( "Invalid entry layout " + size + "x" + chunkEntries );
      }
      m_data = manager;
      m_root = root;
      m_size = size;
      m_chunkEntries = chunkEntries;
   }

   private int head() throws DataSourceException
   {
      int head = m_root.getRoot( m_data );
      if ( head <= 0 )
      {
         head = addChunk( 0 );
         m_root.setRoot( m_data, head );
      }
      return head;
   }

   /**
    * Allocates a chunk whose next link is next, and puts all its records on the free list.
    */
   private int addChunk( int next ) throws DataSourceException
   {
      int chunk = m_data.allocate( HEADER + m_chunkEntries * m_size, true );
      m_data.setInt( chunk + NEXT, next );
      int free = 0;
      for ( int i = m_chunkEntries - 1; i >= 0; i-- )
      {
         int record = chunk + HEADER + i * m_size;
         m_data.setInt( record, free );
         free = record;
      }
      m_data.setInt( chunk + FREE, free );
      return chunk;
   }

   /**
    * Takes a free record, adding a chunk when none is left, and returns its address. clear zeroes
    * the record.
    */
   public synchronized int allocate( boolean clear ) throws DataSourceException
   {
      int head = head();
      int record = m_data.getInt( head + FREE );
      if ( record == 0 )
      {
         int chunk = addChunk( m_data.getInt( head + NEXT ) );
         m_data.setInt( head + NEXT, chunk );
         record = m_data.getInt( chunk + FREE );
         m_data.setInt( chunk + FREE, 0 );
      }
      m_data.setInt( head + FREE, m_data.getInt( record ) );
      if ( clear )
      {
         m_data.clear( record, m_size );
      }
      else
      {
         m_data.setInt( record, 0 );
      }
      return record;
   }

   /**
    * Puts the record at offset back on the free list.
    */
   public synchronized void remove( int offset ) throws DataSourceException
   {
      if ( offset <= 0 )
      {
         throw new DataSourceException( "Invalid entry " + offset );
      }
      int head = head();
      m_data.setInt( offset, m_data.getInt( head + FREE ) );
      m_data.setInt( head + FREE, offset );
   }

   public final int getInt( int offset ) throws DataSourceException
   {
      return m_data.getInt( offset );
   }

   public final void setInt( int offset, int value ) throws DataSourceException
   {
      m_data.setInt( offset, value );
   }

   public final long getLong( int offset ) throws DataSourceException
   {
      return m_data.getLong( offset );
   }

   public final void setLong( int offset, long value ) throws DataSourceException
   {
      m_data.setLong( offset, value );
   }

   public final void getBytes( int offset, byte[] values ) throws DataSourceException
   {
      m_data.getBytes( offset, values );
   }

   public final void setBytes( int offset, byte[] values ) throws DataSourceException
   {
      m_data.setBytes( offset, values );
   }
}
