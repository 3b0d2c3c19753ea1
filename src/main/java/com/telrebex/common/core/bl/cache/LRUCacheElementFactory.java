package com.telrebex.common.core.bl.cache;

/**
 * Makes the elements of an LRUCache, and is handed back to them when they are read or written.
 */
public interface LRUCacheElementFactory
{
   LRUCacheElement createElement( int index );
}
