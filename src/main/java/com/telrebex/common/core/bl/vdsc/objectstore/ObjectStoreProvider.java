package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Supplies the ObjectStore whose records an ObjectRecordStore caches; the store may be built
 * lazily.
 */
public interface ObjectStoreProvider
{
   ObjectStore getObjectStore() throws DataSourceException;
}
