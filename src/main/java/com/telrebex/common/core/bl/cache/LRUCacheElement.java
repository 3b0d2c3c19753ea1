package com.telrebex.common.core.bl.cache;

import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * An object kept by an LRUCache under an int key. The cache reuses elements: it gives an element
 * its key with setValue, then calls read to fill it; write stores a changed element back, and
 * close ends its use.
 */
public interface LRUCacheElement
{
   /**
    * Sets the key this element stands for.
    */
   void setValue( int value );

   /**
    * Fills the element for its key; factory is the cache's element factory.
    */
   void read( LRUCacheElementFactory factory ) throws IOException;

   /**
    * Stores a changed element; factory is the cache's element factory.
    */
   void write( LRUCacheElementFactory factory ) throws IOException;

   /**
    * Drops the element's resources; it is not used again.
    */
   void close();
}
