package com.telrebex.client.core.services.sync;

import com.telrebex.clientvdsc.core.bl.HistoryRowSet;
import com.telrebex.clientvdsc.toolkit.bl.VDSCConnection;
import com.telrebex.clientvdsc.toolkit.bl.VDSCObject;
import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.datasource.IndexedDataObjectMetaData;
import com.telrebex.common.core.bl.sync.SyncLog;
import com.telrebex.common.toolkit.bl.Arrays;
import com.telrebex.common.toolkit.bl.Comparator;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.datasource.DataAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataDeletedRowException;
import com.telrebex.common.toolkit.bl.datasource.DataObjectMetaData;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.datasource.config.LinkedAttribute;
import com.telrebex.common.toolkit.bl.sync.Change;
import com.telrebex.common.toolkit.bl.sync.ChangeValue;
import com.telrebex.common.toolkit.bl.sync.Location;
import com.telrebex.common.toolkit.bl.sync.LocationStep;
import com.telrebex.common.toolkit.bl.sync.SyncException;
import com.telrebex.common.toolkit.bl.vscript.datasource.VScriptAttribute;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The local changes of a VDSC connection, read from the history of its objects: one change per
 * element (object name, key), in the order of the latest local change to it. Successive local
 * changes to one element are merged: an add followed by modifications stays an add with the
 * latest values, modifications merge their attributes, and a delete replaces whatever came before.
 * Changes are numbered (their instance); an expired change is dropped together with the history
 * it was made from, so it is not sent again.
 */
final class ClientChangeManager
{
   /**
    * One history row read from the store, before merging.
    */
   private static final class Item
   {
      final String m_object;
      final String m_key;
      final int m_type;
      final ChangeValue m_values;
      final long m_timestamp;
      final DataRow m_row;

      Item( String object, String key, int type, ChangeValue values, long timestamp, DataRow row )
      {
         m_object = object;
         m_key = key;
         m_type = type;
         m_values = values;
         m_timestamp = timestamp;
         m_row = row;
      }
   }

   private final SyncLog m_log;
   private final VDSCConnection m_connection;
   private final ArrayImpl m_entries = new ArrayImpl();
   // Location -> entry
   private final IHashtable m_locations = Platform.createHashtable();
   private int m_cursor;
   private int m_nextInstance = 1;

   ClientChangeManager( SyncLog log, VDSCConnection connection )
   {
      m_log = log;
      m_connection = connection;
   }

   /**
    * Forgets every change and reads the changes made since the given time.
    */
   void reset( long since ) throws SyncException
   {
      m_entries.clear();
      m_locations.clear();
      m_cursor = 0;
      collect( since );
   }

   /**
    * Reads the changes made since the given time again, merging them into those already known.
    */
   void refresh( long since ) throws SyncException
   {
      collect( since );
   }

   private void collect( long since ) throws SyncException
   {
      try
      {
         ArrayImpl items = new ArrayImpl();
         for ( int i = 0, n = m_connection.getObjectCount(); i < n; i++ )
         {
            VDSCObject object = m_connection.getObject( i );
            DataObjectMetaData meta = object.getObjectMetaData();
            int attributes = getObjectAttributeCount( meta );
            read( items, meta.getName(), object.getAddedRows( since, 0L ), Change.ADD, attributes );
            read( items, meta.getName(), object.getModifiedRows( since, 0L ), Change.MODIFY, attributes );
            read( items, meta.getName(), object.getDeletedRows( since, 0L ), Change.DELETE, attributes );
         }
         // oldest first (a stable sort), so later changes to an element merge over earlier ones
         Item[] sorted = new Item[ items.size() ];
         items.copyTo( sorted );
         Arrays.sort( sorted, new Comparator()
         {
            public int compare( Object o1, Object o2 )
            {
               long t1 = ( ( Item ) o1 ).m_timestamp;
               long t2 = ( ( Item ) o2 ).m_timestamp;
               return t1 < t2 ? -1 : ( t1 == t2 ? 0 : 1 );
            }
         } );
         for ( int i = 0; i < sorted.length; i++ )
         {
            merge( sorted[ i ] );
         }
         sortEntries();
      }
      catch ( DataSourceException e )
      {
         throw SyncException.convertToSyncException( e );
      }
   }

   /**
    * The plain attributes come first in the metadata, VScript and linked ones after them.
    */
   private static int getObjectAttributeCount( DataObjectMetaData meta ) throws DataSourceException
   {
      int count = 0;
      for ( int n = meta.getAttributeCount(); count < n; count++ )
      {
         DataAttribute attribute = meta.getAttribute( count );
         if ( attribute instanceof VScriptAttribute || attribute instanceof LinkedAttribute )
         {
            break;
         }
      }
      return count;
   }

   private void read( ArrayImpl items, String object, DataRowSet rows, int type, int attributes ) throws DataSourceException
   {
      if ( rows == null )
      {
         return;
      }
      try
      {
         for ( DataRow row = rows.first(); row != null; row = rows.next() )
         {
            ChangeValue values = new ChangeValue();
            if ( type != Change.DELETE )
            {
               for ( int i = 0; i < attributes; i++ )
               {
                  if ( type == Change.ADD || row.isUpdated( i ) )
                  {
                     values.addAttribute( i, row.getString( i ) );
                  }
               }
            }
            long timestamp = rows instanceof HistoryRowSet ? ( ( HistoryRowSet ) rows ).getTimestamp() : 0L;
            items.add( new Item( object, row.getKeyString(), type, values, timestamp, row ) );
         }
      }
      finally
      {
         rows.close();
      }
   }

   private static Location location( String object, String key )
   {
      return new Location( new LocationStep[] { new LocationStep( object, null, LocationStep.ID_NONE ), new LocationStep( null, key, LocationStep.ID_PERMANENT ) } );
   }

   private void merge( Item item )
   {
      Location location = location( item.m_object, item.m_key );
      ClientChangeManagerEntry entry = ( ClientChangeManagerEntry ) m_locations.getItem( location );
      if ( entry != null )
      {
         for ( int i = 0; i < entry.getRowCount(); i++ )
         {
            // the same history row read again
            if ( entry.getRow( i ).equals( item.m_row ) )
            {
               return;
            }
         }
      }
      if ( entry == null || entry.isExpired() )
      {
         entry = new ClientChangeManagerEntry( new Change( item.m_type, location, item.m_values, m_nextInstance++ ), item.m_timestamp );
         m_entries.add( entry );
         m_locations.putItem( location, entry );
      }
      else
      {
         Change change = entry.getChange();
         int type = item.m_type;
         ChangeValue values = item.m_values;
         if ( type == Change.MODIFY && change.getChangeType() != Change.DELETE )
         {
            // an add or modify followed by a modify: the earlier values, overridden by the later
            type = change.getChangeType();
            values = mergeValues( change.getData(), item.m_values );
         }
         entry.setChange( new Change( type, location, values, change.getInstance() ) );
         if ( item.m_timestamp > entry.getTimestamp() )
         {
            entry.setTimestamp( item.m_timestamp );
         }
      }
      entry.addRow( item.m_row );
   }

   private static ChangeValue mergeValues( ChangeValue earlier, ChangeValue later )
   {
      ChangeValue values = new ChangeValue();
      for ( int i = 0; i < earlier.getAttributeCount(); i++ )
      {
         int id = earlier.getAttributeID( i );
         boolean overridden = false;
         for ( int j = 0; j < later.getAttributeCount() && !overridden; j++ )
         {
            overridden = later.getAttributeID( j ) == id;
         }
         if ( !overridden )
         {
            values.addAttribute( id, earlier.getAttributeString( i ) );
         }
      }
      for ( int i = 0; i < later.getAttributeCount(); i++ )
      {
         values.addAttribute( later.getAttributeID( i ), later.getAttributeString( i ) );
      }
      return values;
   }

   /**
    * Orders the entries by timestamp, keeping the order of equal ones; the cursor stays on the
    * same entry.
    */
   private void sortEntries()
   {
      Object current = m_cursor < m_entries.size() ? m_entries.getElement( m_cursor ) : null;
      ClientChangeManagerEntry[] entries = new ClientChangeManagerEntry[ m_entries.size() ];
      m_entries.copyTo( entries );
      Arrays.sort( entries, new Comparator()
      {
         public int compare( Object o1, Object o2 )
         {
            long t1 = ( ( ClientChangeManagerEntry ) o1 ).getTimestamp();
            long t2 = ( ( ClientChangeManagerEntry ) o2 ).getTimestamp();
            return t1 < t2 ? -1 : ( t1 == t2 ? 0 : 1 );
         }
      } );
      m_entries.clear();
      for ( int i = 0; i < entries.length; i++ )
      {
         m_entries.add( entries[ i ] );
         if ( entries[ i ] == current )
         {
            m_cursor = i;
         }
      }
   }

   ClientChangeManagerEntry getFirstChange()
   {
      m_cursor = 0;
      return live();
   }

   ClientChangeManagerEntry getNextChange()
   {
      if ( m_cursor < m_entries.size() )
      {
         m_cursor++;
      }
      return live();
   }

   private ClientChangeManagerEntry live()
   {
      while ( m_cursor < m_entries.size() )
      {
         ClientChangeManagerEntry entry = ( ClientChangeManagerEntry ) m_entries.getElement( m_cursor );
         if ( !entry.isExpired() )
         {
            return entry;
         }
         m_cursor++;
      }
      return null;
   }

   int getApproxTotalChangeCount()
   {
      int count = 0;
      for ( int i = 0, n = m_entries.size(); i < n; i++ )
      {
         if ( !( ( ClientChangeManagerEntry ) m_entries.getElement( i ) ).isExpired() )
         {
            count++;
         }
      }
      return count;
   }

   /**
    * Drops the changes with the given instances and the history they were made from.
    */
   void expireChanges( int[] instances ) throws SyncException
   {
      for ( int i = 0, n = m_entries.size(); i < n; i++ )
      {
         ClientChangeManagerEntry entry = ( ClientChangeManagerEntry ) m_entries.getElement( i );
         if ( entry.isExpired() )
         {
            continue;
         }
         for ( int j = 0; j < instances.length; j++ )
         {
            if ( instances[ j ] == entry.getChange().getInstance() )
            {
               expire( entry );
               break;
            }
         }
      }
   }

   private void expire( ClientChangeManagerEntry entry ) throws SyncException
   {
      entry.setExpired();
      m_locations.remove( entry.getChange().getLocation() );
      for ( int i = 0; i < entry.getRowCount(); i++ )
      {
         try
         {
            entry.getRow( i ).delete();
         }
         catch ( DataDeletedRowException e )
         {
            // already dropped
         }
         catch ( DataSourceException e )
         {
            throw SyncException.convertToSyncException( e );
         }
      }
      if ( m_log.isPrintable( 20 ) )
      {
         m_log.println( 20, "Expired change " + entry );
      }
   }

   /**
    * The pending change at location, null if none.
    */
   Change getChange( Location location )
   {
      ClientChangeManagerEntry entry = ( ClientChangeManagerEntry ) m_locations.getItem( location );
      return entry == null || entry.isExpired() ? null : entry.getChange();
   }

   /**
    * The element at location got a new key: its change is found again under the key its values
    * give. A change that does not carry the key attribute can no longer be found by location.
    */
   void reindex( Location location ) throws SyncException
   {
      ClientChangeManagerEntry entry = ( ClientChangeManagerEntry ) m_locations.remove( location );
      if ( entry == null )
      {
         return;
      }
      try
      {
         String object = location.getStep( 0 ).getName();
         DataObjectMetaData meta = m_connection.getObject( object ).getObjectMetaData();
         int keyIndex = ( ( IndexedDataObjectMetaData ) meta ).getAttributeIndex( meta.getKeyAttribute().getName(), true );
         Change change = entry.getChange();
         ChangeValue values = change.getData();
         for ( int i = 0; i < values.getAttributeCount(); i++ )
         {
            if ( values.getAttributeID( i ) == keyIndex )
            {
               Location moved = location( object, values.getAttributeString( i ) );
               entry.setChange( new Change( change.getChangeType(), moved, values, change.getInstance() ) );
               m_locations.putItem( moved, entry );
               return;
            }
         }
         if ( m_log.isPrintable( 50 ) )
         {
            m_log.println( 50, "Change without key attribute no longer indexed: " + entry );
         }
      }
      catch ( DataSourceException e )
      {
         throw SyncException.convertToSyncException( e );
      }
   }

   void close()
   {
      m_entries.clear();
      m_locations.clear();
      m_cursor = 0;
   }
}
