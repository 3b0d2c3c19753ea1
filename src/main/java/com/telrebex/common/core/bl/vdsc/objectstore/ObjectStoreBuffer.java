package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.core.bl.datamanager.DataBuffer;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A buffer of an ObjectStore: fixed-length records written one after the other. Records are
 * addressed by their 0-based position in the store.
 */
final class ObjectStoreBuffer extends DataBuffer
{
    ObjectStoreBuffer(final DataManager manager, final int id, final int address, final int length) throws DataSourceException {
        super(manager, id, address, length);
    }

    /**
     * The record at position, reusing r when given; null when position lies past the records
     * written to this buffer.
     */
    ObjectRecordReference getRecord(final ObjectStore store, final int position, final ObjectRecordReference r) throws DataSourceException {
        if (!isUsed(position, store.m_length)) {
            return null;
        }
        return store.getRecord(toAddress(position), position, r);
    }

    /**
     * Appends a new record of length bytes, initialized as empty.
     */
    ObjectRecordReference addRecord(final ObjectStore store, final int length) throws DataSourceException {
        final int position = reserve(length);
        return store.addRecord(toAddress(position), position);
    }
}
