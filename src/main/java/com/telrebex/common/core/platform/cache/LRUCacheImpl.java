package com.telrebex.common.core.platform.cache;

import com.telrebex.common.core.bl.cache.LRUCache;
import com.telrebex.common.core.bl.cache.LRUCacheElement;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IntHashtable;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * LRUCache over an int hashtable and a use-ordered list. Only unchanged elements are evicted;
 * changed ones stay until commit(), so the cache can hold more than its capacity while a commit
 * is pending. An evicted element is reused for the next key.
 */
public final class LRUCacheImpl implements LRUCache
{
   /**
    * One cached element in the use order list; m_next points towards the least recently used.
    */
   private static final class Entry
   {
      int m_key;
      LRUCacheElement m_element;
      boolean m_isChanged;
      Entry m_previous;
      Entry m_next;
   }

   private final LRUCacheElementFactory m_factory;
   private final int m_capacity;
   private final IntHashtable m_entries = Platform.createIntHashtable();
   // most recently used
   private Entry m_first;
   // least recently used
   private Entry m_last;

   public LRUCacheImpl( LRUCacheElementFactory factory, int capacity )
   {
      m_factory = factory;
      m_capacity = capacity < 1 ? 1 : capacity;
   }

   public synchronized LRUCacheElement getElement( int index, boolean committed ) throws IOException
   {
      Entry entry = ( Entry ) m_entries.getItem( index );
      if ( entry == null )
      {
         entry = new Entry();
         entry.m_key = index;
         LRUCacheElement element = evict();
         if ( element == null )
         {
            element = m_factory.createElement( index );
         }
         element.setValue( index );
         element.read( m_factory );
         entry.m_element = element;
         m_entries.putItem( index, entry );
      }
      else
      {
         unlink( entry );
      }
      linkFirst( entry );
      if ( !committed )
      {
         entry.m_isChanged = true;
      }
      return entry.m_element;
   }

   /**
    * When the cache is full, removes the least recently used unchanged element and returns it for
    * reuse; otherwise null.
    */
   private LRUCacheElement evict()
   {
      if ( m_entries.size() < m_capacity )
      {
         return null;
      }
      for ( Entry entry = m_last; entry != null; entry = entry.m_previous )
      {
         if ( !entry.m_isChanged )
         {
            unlink( entry );
            m_entries.remove( entry.m_key );
            return entry.m_element;
         }
      }
      return null;
   }

   private void linkFirst( Entry entry )
   {
      entry.m_previous = null;
      entry.m_next = m_first;
      if ( m_first != null )
      {
         m_first.m_previous = entry;
      }
      m_first = entry;
      if ( m_last == null )
      {
         m_last = entry;
      }
   }

   private void unlink( Entry entry )
   {
      if ( entry.m_previous == null )
      {
         m_first = entry.m_next;
      }
      else
      {
         entry.m_previous.m_next = entry.m_next;
      }
      if ( entry.m_next == null )
      {
         m_last = entry.m_previous;
      }
      else
      {
         entry.m_next.m_previous = entry.m_previous;
      }
      entry.m_previous = null;
      entry.m_next = null;
   }

   /**
    * Writes the changed elements from the least recently used on; an element stays changed until
    * its write succeeded. Afterwards the cache is trimmed back to its capacity.
    */
   public synchronized void commit() throws IOException
   {
      for ( Entry entry = m_last; entry != null; entry = entry.m_previous )
      {
         if ( entry.m_isChanged )
         {
            entry.m_element.write( m_factory );
            entry.m_isChanged = false;
         }
      }
      while ( m_entries.size() > m_capacity && m_last != null )
      {
         Entry entry = m_last;
         unlink( entry );
         m_entries.remove( entry.m_key );
         entry.m_element.close();
      }
   }

   public synchronized void clear() throws IOException
   {
      IEnumeration elements = m_entries.elements();
      while ( elements.hasMoreElements() )
      {
         ( ( Entry ) elements.nextElement() ).m_element.close();
      }
      m_entries.clear();
      m_first = null;
      m_last = null;
   }

   public void close() throws IOException
   {
      clear();
   }
}
