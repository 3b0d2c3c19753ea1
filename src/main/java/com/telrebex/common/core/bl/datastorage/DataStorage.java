package com.telrebex.common.core.bl.datastorage;

import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * A flat, byte-addressed store (usually a file) that a data manager lays its pages over. A handle
 * can exist before its storage does: size() is -1 until create() has made it.
 */
public interface DataStorage
{
   /**
    * The current size in bytes, or -1 when the storage does not exist (or cannot be reached).
    */
   int size() throws IOException;

   /**
    * Opens existing storage for reading and writing.
    */
   void open() throws IOException;

   /**
    * Creates the storage (replacing any old content) with size bytes of zeros, and opens it.
    */
   void create( int size ) throws IOException;

   /**
    * Reads up to length bytes from position into buffer at offset. Returns the number of bytes
    * read, which is less than length only at the end of the storage (0 past it).
    */
   int read( int position, byte[] buffer, int offset, int length ) throws IOException;

   /**
    * Writes length bytes from buffer at offset to position, growing the storage as needed.
    */
   void write( int position, byte[] buffer, int offset, int length ) throws IOException;

   /**
    * Pushes written bytes down to the medium.
    */
   void flush() throws IOException;

   void close() throws IOException;

   /**
    * Closes the storage if open and removes it; size() is -1 afterwards.
    */
   void delete() throws IOException;
}
