package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.core.bl.cache.LRUCache;
import com.telrebex.common.core.bl.cache.LRUCacheElement;
import com.telrebex.common.core.bl.cache.LRUCacheElementFactory;
import com.telrebex.common.core.platform.CorePlatformRegistry;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Cache of the ObjectRecords of one object store, keyed by record address. References lock on
 * this object while they use a record, because the cache may hand a record to another address.
 */
public final class ObjectRecordStore implements LRUCacheElementFactory {

    private final ObjectStoreProvider m_provider;
    private final LRUCache m_cache;
    private ObjectStore m_store;

    public ObjectRecordStore(final ObjectStoreProvider provider, final int cacheSize) {
        m_provider = provider;
        m_cache = CorePlatformRegistry.getPlatform().createLRUCache(this, cacheSize);
    }

    /**
     * The store whose records are cached; known once the first record was fetched, which every
     * reference to a record has done.
     */
    public ObjectStore getObjectStore() {
        return m_store;
    }

    /**
     * The cached record for address. A record that was (re)filled by the cache reports address 0
     * until it is loaded or initialized.
     */
    synchronized ObjectRecord getRecord(final int address) throws DataSourceException {
        if (m_store == null) {
            m_store = m_provider.getObjectStore();
        }
        try {
            return (ObjectRecord) m_cache.getElement(address, true);
        } catch (IOException e) {
            throw new DataSourceException(e);
        }
    }

    public LRUCacheElement createElement(final int index) {
        return new ObjectRecord(m_store, index);
    }

    /**
     * Drops every cached record; references still holding one see it as invalid and fetch it
     * again.
     */
    public synchronized void clear() throws DataSourceException {
        try {
            m_cache.clear();
        } catch (IOException e) {
            throw new DataSourceException(e);
        }
    }
}
