package com.telrebex.common.core.bl.pagestorage;

import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Byte-addressed access to a DataStorage through cached pages. Writes stay in the cache until
 * commit() writes them out and flushes the storage.
 */
public interface PageStorage
{
   /**
    * A reader positioned at address. It must be closed before the next getReader call.
    */
   DataReader getReader( int address ) throws IOException;

   /**
    * A writer positioned at address. It must be closed before the next getWriter call.
    */
   DataWriter getWriter( int address ) throws IOException;

   void getBytes( int address, byte[] buffer ) throws IOException;

   void setBytes( int address, byte[] buffer ) throws IOException;

   void clear( int address, int size ) throws IOException;

   void copy( int source, int destination, int size ) throws IOException;

   boolean getBoolean( int address ) throws IOException;

   void setBoolean( int address, boolean value ) throws IOException;

   byte getByte( int address ) throws IOException;

   void setByte( int address, byte value ) throws IOException;

   int getInt( int address ) throws IOException;

   void setInt( int address, int value ) throws IOException;

   float getFloat( int address ) throws IOException;

   void setFloat( int address, float value ) throws IOException;

   long getLong( int address ) throws IOException;

   void setLong( int address, long value ) throws IOException;

   double getDouble( int address ) throws IOException;

   void setDouble( int address, double value ) throws IOException;

   /**
    * Drops every cached page, uncommitted changes included, so the next access reads storage.
    */
   void clearCache() throws IOException;

   void commit() throws IOException;

   void close() throws IOException;
}
