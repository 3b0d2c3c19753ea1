package com.telrebex.common.core.bl.vdsc.datastore;

import com.telrebex.common.core.bl.datamanager.DataBuffer;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A buffer of the DataStore: length-prefixed data items written one after the other. Items are
 * addressed by their 0-based position in the store.
 */
public final class DataStoreBuffer extends DataBuffer
{
   public DataStoreBuffer( DataManager manager, int id, int address, int length ) throws DataSourceException
   {
      super( manager, id, address, length );
   }

   /**
    * Appends the segment's data and returns its position.
    */
   public int addData( DataSegment segment ) throws DataSourceException
   {
      int position = reserve( segment.size() );
      segment.writeData( toAddress( position ) );
      return position;
   }

   /**
    * Loads the item at position into the segment.
    */
   public void getData( int position, DataSegment segment ) throws DataSourceException
   {
      segment.readData( toAddress( position ) );
   }

   /**
    * Compares the item at position with the segment's data: negative when the stored item sorts
    * first.
    */
   public int compareData( int position, DataSegment segment ) throws DataSourceException
   {
      return segment.compareData( toAddress( position ) );
   }
}
