package com.telrebex.common.core.bl.vdsc.historystore;

import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.vdsc.objectstore.ObjectRecordReference;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * One entry of a HistoryStore, read and written through to the data manager. The type is 1 for
 * an added, 2 for a modified and 3 for a deleted object record, and 0 once the entry is dropped.
 */
public final class History {

    private final HistoryStore m_store;
    private final DataManager m_data;
    private final int m_id;
    private final int m_address;

    History(final HistoryStore store, final int id, final int address) {
        m_store = store;
        m_data = store.getDataManager();
        m_id = id;
        m_address = address;
    }

    public byte getType() throws DataSourceException {
        return m_data.getByte(m_address + HistoryStore.TYPE);
    }

    public void setType(final byte type) throws DataSourceException {
        m_data.setByte(m_address + HistoryStore.TYPE, type);
    }

    /**
     * The 1-based offset of the object record the entry describes.
     */
    public int getObject() throws DataSourceException {
        return m_data.getInt(m_address + HistoryStore.OBJECT);
    }

    /**
     * Ties the entry and the record together: the entry keeps the record's offset and the record
     * keeps this entry as its latest history.
     */
    public void setRecord(final ObjectRecordReference record) throws DataSourceException {
        m_data.setInt(m_address + HistoryStore.OBJECT, record.getOffset());
        record.setHistory(m_id);
    }

    /**
     * The data store offset of the user who made the change, 0 for none.
     */
    public int getUser() throws DataSourceException {
        return m_data.getInt(m_address + HistoryStore.USER);
    }

    public void setUser(final int user) throws DataSourceException {
        m_data.setInt(m_address + HistoryStore.USER, user);
    }

    public long getTime() throws DataSourceException {
        return m_data.getLong(m_address + HistoryStore.TIME);
    }

    public void setTime(final long time) throws DataSourceException {
        m_data.setLong(m_address + HistoryStore.TIME, time);
    }

    private void checkAttribute(final int attribute) throws DataSourceException {
        if (attribute < 0 || attribute >= m_store.getAttributeCount()) {
            throw new DataSourceException("Invalid history attribute " + attribute);
        }
    }

    public boolean isModified(final int attribute) throws DataSourceException {
        checkAttribute(attribute);
        final int address = m_address + HistoryStore.MODIFIED + (attribute >> 3);
        return (m_data.getByte(address) & (1 << (attribute & 7))) != 0;
    }

    public void setModified(final int attribute, final boolean modified) throws DataSourceException {
        checkAttribute(attribute);
        final int address = m_address + HistoryStore.MODIFIED + (attribute >> 3);
        final int mask = 1 << (attribute & 7);
        final int bits = m_data.getByte(address);
        m_data.setByte(address, (byte) (modified ? bits | mask : bits & ~mask));
    }

    /**
     * The data store offset of the attribute's value when the entry was made.
     */
    public int getValue(final int attribute) throws DataSourceException {
        checkAttribute(attribute);
        return m_data.getInt(m_address + m_store.getValuesOffset() + (attribute << 2));
    }

    public void setValue(final int attribute, final int value) throws DataSourceException {
        checkAttribute(attribute);
        m_data.setInt(m_address + m_store.getValuesOffset() + (attribute << 2), value);
    }

    /**
     * A one-line description for the log.
     */
    public String info() throws DataSourceException {
        return "id=" + m_id + ", type=" + getType() + ", object=" + getObject() + ", time=" + getTime();
    }

    public String toString() {
        return "History#" + m_id;
    }
}
