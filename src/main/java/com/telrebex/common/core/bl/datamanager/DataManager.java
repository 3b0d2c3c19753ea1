package com.telrebex.common.core.bl.datamanager;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Byte-addressed, page-allocated persistent memory with a table of root slots and four
 * header fields (last sync date, validation time, time, lease expiration). Changes to the
 * allocation map and the roots become durable on commit().
 */
public interface DataManager
{
   /**
    * Drops cached state and reads header, allocation map and roots again from storage.
    */
   void reload() throws DataSourceException;

   /**
    * Allocates len bytes (rounded up to whole pages) and returns their address; clear zeroes them.
    */
   int allocate( int len, boolean clear ) throws DataSourceException;

   /**
    * Gives back len bytes allocated at addr.
    */
   void release( int addr, int len ) throws DataSourceException;

   /**
    * The length stored in the length prefix of the data item at addr.
    */
   int getDataLength( int addr ) throws DataSourceException;

   /**
    * The longest data item a length prefix can describe.
    */
   int getMaxDataLength();

   void close() throws DataSourceException;

   /**
    * Hands back a segment taken with allocateDataSegment for reuse.
    */
   void releaseDataSegment( DataSegment ds ) throws DataSourceException;

   DataSegment allocateDataSegment() throws DataSourceException;

   boolean getBoolean( int index ) throws DataSourceException;

   void setBoolean( int index, boolean value ) throws DataSourceException;

   byte getByte( int index ) throws DataSourceException;

   void setByte( int index, byte value ) throws DataSourceException;

   void getBytes( int index, byte[] values ) throws DataSourceException;

   void setBytes( int index, byte[] values ) throws DataSourceException;

   int getInt( int index ) throws DataSourceException;

   void setInt( int index, int value ) throws DataSourceException;

   float getFloat( int index ) throws DataSourceException;

   void setFloat( int index, float value ) throws DataSourceException;

   long getLong( int index ) throws DataSourceException;

   void setLong( int index, long value ) throws DataSourceException;

   double getDouble( int index ) throws DataSourceException;

   void setDouble( int index, double value ) throws DataSourceException;

   /**
    * Zeroes len bytes from index.
    */
   void clear( int index, int len ) throws DataSourceException;

   /**
    * Copies len bytes; the ranges may overlap.
    */
   void copy( int srcIndex, int dstIndex, int len ) throws DataSourceException;

   int getRootCount() throws DataSourceException;

   /**
    * The root in slot index; -1 for an unused slot.
    */
   int getRoot( int index ) throws DataSourceException;

   void setRoot( int index, int value ) throws DataSourceException;

   long getLSD() throws DataSourceException;

   void setLSD( long lsd ) throws DataSourceException;

   long getValidationTime() throws DataSourceException;

   void setValidationTime( long validationTime ) throws DataSourceException;

   long getTime() throws DataSourceException;

   void setTime( long time ) throws DataSourceException;

   long getLeaseExpirationTime() throws DataSourceException;

   void setLeaseExpirationTime( long leaseExpirationTime ) throws DataSourceException;

   long getMajorVersion();

   long getMinorVersion();

   long getMicroVersion();

   int getPageSize();

   int getPageCount();

   boolean isPageFree( int page );

   void commit() throws DataSourceException;
}
