/*
 * Provides a movable handle on one object record. It keeps the record's address and one-based
 * offset, and fetches the matching ObjectRecord from an ObjectRecordStore, fetching again whenever
 * the address changes or the cached record is no longer valid. Every data read and write goes to
 * that record while holding the store's monitor, so all references sharing one store are
 * serialized against each other. ObjectStore creates references through the package-private
 * constructor and repositions them with moveTo while scanning, and newData returns the offset as
 * the insert position.
 */
package com.telrebex.common.core.bl.vdsc.objectstore;

import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datamanager.InsertableData;
import com.telrebex.common.core.bl.vdsc.datums.DatumReader;
import com.telrebex.common.core.bl.vdsc.historystore.History;
import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public final class ObjectRecordReference implements DatumReader, InsertableData {
    private static final int DEBUG = Platform.getDebugLevel("OBJECT_RECORD_REFERENCE");

    /**
     * Shared with ObjectStore; its monitor guards every record access, and it supplies both the
     * records and, through getObjectStore, the owning ObjectStore.
     */
    private final ObjectRecordStore m_store;

    /**
     * m_address selects the record in m_store; m_offset is one-based (buffer position plus one) as
     * set by ObjectStore, and it is what getOffset, hashCode and newData report.
     */
    private int m_address, m_offset;
    private ObjectRecord m_record;

    /**
     * Returns the cached record if it still has m_address and is valid. Otherwise it fetches the
     * record for m_address, and when that record's own address is 0 it is treated as not yet
     * loaded and loaded. Any exception, checked or not, is wrapped in a DataSourceException.
     */
    private ObjectRecord getRecord() throws DataSourceException {
        synchronized (m_store) {
            try {
                if ((m_address != m_record.getAddress()) || (!m_record.isValid())) {
                    m_record = m_store.getRecord(m_address);
                    if (m_record.getAddress() == 0)
                        m_record.load(m_address);
                }
                return m_record;
            } catch (Exception e) {
                throw DataSourceException.wrap(e, "getRecord", this);
            }
        }
    }

    /**
     * With insert true the record is initialized for address instead of loaded, as
     * ObjectStore.addRecord requests for a new slot; otherwise an unloaded record (address 0) is
     * loaded, so the reference can be read at once.
     */
    ObjectRecordReference(final ObjectRecordStore store, final int address, final int offset, final boolean insert) throws DataSourceException {
        m_store = store;
        m_address = address;
        m_offset = offset;
        synchronized (store) {
            try {
                m_record = store.getRecord(address);
                if (insert)
                    m_record.initialize(address);
                else if (m_record.getAddress() == 0)
                    m_record.load(address);
            } catch (Exception e) {
                throw DataSourceException.wrap(e, "ObjectRecordReference", this);
            }
        }
    }

    /**
     * Takes this reference's monitor first and then the store's inside getRecord; refreshing here
     * makes a load failure surface at the move rather than at the next read.
     */
    synchronized void moveTo(final int address, final int offset) throws DataSourceException {
        m_address = address;
        m_offset = offset;
        getRecord();
    }

    public synchronized int getOffset() {
        return m_offset;
    }

    /**
     * Hashes by offset only, so two references to the same slot hash alike.
     */
    public synchronized int hashCode() {
        return m_offset;
    }

    public int getHistory() throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getHistory();
        }
    }

    public String getString(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getString(index);
        }
    }

    public void updateString(final int index, final String value) throws DataSourceException {
        synchronized (m_store) {
            getRecord().setString(index, false, value);
        }
    }

    public void setHistory(final int history) throws DataSourceException {
        synchronized (m_store) {
            getRecord().setHistory(history);
        }
    }

    public int getHistoryType() throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getHistoryType();
        }
    }

    public int getValue(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getValue(index);
        }
    }

    public int getCalculatedAttribute(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getCalculatedAttribute(index);
        }
    }

    /**
     * Repositions this reference by asking the ObjectStore to find the buffer holding offset;
     * ObjectStore.getRecord subtracts one to get the zero-based position.
     */
    public void setOffset(final int offset) throws DataSourceException {
        m_store.getObjectStore().getRecord(offset, this);
    }

    /**
     * Passes insert false, so the copy loads the record if needed and never reinitializes it.
     */
    public synchronized ObjectRecordReference copy() throws DataSourceException {
        return new ObjectRecordReference(m_store, m_address, m_offset, false);
    }

    public void setCalculatedAttribute(final int index, final boolean modified, final int offset, final Object function) throws DataSourceException {
        synchronized (m_store) {
            getRecord().setCalculatedAttribute(index, modified, offset, function);
        }
    }

    public void invalidateCalculatedAttribute(final int index) throws DataSourceException {
        synchronized (m_store) {
            getRecord().invalidateCalculatedAttribute(index);
        }
    }

    public void clearDependants(final IBitSet attributes) throws DataSourceException {
        synchronized (m_store) {
            getRecord().clearDependants(attributes);
        }
    }

    public DataSegment getData(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getData(index);
        }
    }

    @Override
    public float getFloatDatum(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getFloatDatum(index);
        }
    }

    @Override
    public double getDoubleDatum(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getDoubleDatum(index);
        }
    }

    @Override
    public long getLongDatum(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getLongDatum(index);
        }
    }

    @Override
    public boolean getBooleanDatum(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getBooleanDatum(index);
        }
    } //getBooleanDatum()

    @Override
    public int getIntegerDatum(final int index) throws DataSourceException {
        synchronized (m_store) {
            return getRecord().getIntegerDatum(index);
        }
    }


    /**
     * Logs only when level 30 is printable. It writes a header with the object name, the history's
     * user and info, then one line for each plain object attribute (calculated ones are not
     * scanned) that the history marks modified. Each line shows the current string value beside
     * the history's stored value, an offset converted through the data store.
     */
    public void printHistory(final History history) throws DataSourceException {
        final ObjectStore objectStore = m_store.getObjectStore();
        if (objectStore.getLog().isPrintable(30)) {
            objectStore.getLog().println(30, objectStore.m_objectMetaData.getName() + ": addHistory" +
                    ", User=" + objectStore.m_dataStore.offset2string(history.getUser()) +
                    ", History=" + history.info());
            final int lastAttribute = objectStore.m_objectAttributeCount;
            for (int i = 0; i < lastAttribute; i++) {
                if (history.isModified(i))
                    objectStore.getLog().println(30, "Modified:" + objectStore.m_objectMetaData.getAttribute(i).getName() + ": " + getString(i) +
                            "==" + objectStore.m_dataStore.offset2string(history.getValue(i)));
            } //for()
        } //if()
    } //printHistory()


    @Override
    public void existingData(final int offset) {

    }

    //point to data to insert
    @Override
    public synchronized int newData() {
        // The value returned is the one-based offset this reference was given, e.g. 41 for a
        // record starting at buffer position 40.
        if (DEBUG > 0)
            m_store.getObjectStore().debug("insert completed:" + Platform.toString(m_offset));

        return m_offset;
    } //newData()
} //ObjectRecordReference
