package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * One fixed-capacity block of a DataBuffers chain, filled from the front. The block starts with
 * two ints, the address of the next block (0 for none) and the number of bytes used; the data
 * follows. Positions are global to the chain: buffer id covers positions id * length up to
 * (id + 1) * length.
 */
public abstract class DataBuffer
{
   static final int NEXT = 0;
   static final int USED = 4;
   static final int HEADER = 8;

   protected final DataManager m_data;
   protected final int m_id;
   protected final int m_address;
   protected final int m_length;
   private int m_used;

   /**
    * @param manager the data manager holding the block
    * @param id the index of the buffer in its chain
    * @param address the address of the block (its header)
    * @param length the capacity in bytes, not counting the header
    */
   protected DataBuffer( DataManager manager, int id, int address, int length ) throws DataSourceException
   {
      m_data = manager;
      m_id = id;
      m_address = address;
      m_length = length;
      m_used = manager.getInt( address + USED );
   }

   public final int getUsed()
   {
      return m_used;
   }

   public final int available()
   {
      return m_length - m_used;
   }

   /**
    * The global position of this buffer's first byte.
    */
   public final int getStart()
   {
      return m_id * m_length;
   }

   /**
    * True when the global position lies in the used part of this buffer.
    */
   public final boolean isUsed( int position, int length )
   {
      int local = position - getStart();
      return local >= 0 && local + length <= m_used;
   }

   /**
    * The storage address of a global position held by this buffer.
    */
   public final int toAddress( int position ) throws DataSourceException
   {
      int local = position - getStart();
      if ( local < 0 || local >= m_length )
      {
         throw new DataSourceException( "Position " + position + " is outside buffer " + m_id );
      }
      return m_address + HEADER + local;
   }

   /**
    * Takes length bytes at the end of the used part and returns their global position. The used
    * count is written through, so it is kept with the next commit.
    */
   protected final int reserve( int length ) throws DataSourceException
   {
      if ( length > available() )
      {
         throw new DataSourceException( "Buffer " + m_id + " is full" );
      }
      int position = getStart() + m_used;
      m_used += length;
      m_data.setInt( m_address + USED, m_used );
      return position;
   }

   final int getNext() throws DataSourceException
   {
      return m_data.getInt( m_address + NEXT );
   }

   final void setNext( int address ) throws DataSourceException
   {
      m_data.setInt( m_address + NEXT, address );
   }

   final int getAddress()
   {
      return m_address;
   }
}
