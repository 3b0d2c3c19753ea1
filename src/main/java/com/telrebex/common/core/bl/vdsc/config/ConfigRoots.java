package com.telrebex.common.core.bl.vdsc.config;

import com.telrebex.common.core.bl.datasource.config.ConfigImpl;
import com.telrebex.common.core.bl.datasource.config.IndexImpl;
import com.telrebex.common.core.bl.datasource.config.ObjectInfo;

/**
 * Hands out the data manager root slots a configuration's structures live in, always in the same
 * order so that a store opened later finds them again: slot 0 the string buffers, slot 1 the
 * string index, then per object its object store, history store and key index, then one slot per
 * index.
 */
public final class ConfigRoots
{
   private final int m_count;

   public ConfigRoots( ConfigImpl config )
   {
      int root = 0;
      config.setRoots( root, root + 1 );
      root += 2;
      for ( int i = 0, n = config.getObjectMetaDataCount(); i < n; i++ )
      {
         ( ( ObjectInfo ) config.getObjectMetaData( i ) ).setRoots( root, root + 1, root + 2 );
         root += 3;
      }
      for ( int i = 0, n = config.getIndexCount(); i < n; i++ )
      {
         ( ( IndexImpl ) config.getIndex( i ) ).setRoot( root++ );
      }
      m_count = root;
   }

   /**
    * The number of root slots the configuration needs.
    */
   public int getCount()
   {
      return m_count;
   }
}
