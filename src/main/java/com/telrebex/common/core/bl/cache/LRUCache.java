package com.telrebex.common.core.bl.cache;

import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Keeps up to a given number of elements by int key and drops the least recently used one when
 * another is needed. Elements fetched for change stay until commit() has written them.
 */
public interface LRUCache
{
   /**
    * The element for index, read on a miss. With committed false the element is marked changed
    * and is written by the next commit().
    */
   LRUCacheElement getElement( int index, boolean committed ) throws IOException;

   /**
    * Writes every changed element.
    */
   void commit() throws IOException;

   /**
    * Drops every element without writing it.
    */
   void clear() throws IOException;

   /**
    * Drops every element without writing it; the cache is not used again.
    */
   void close() throws IOException;
}
