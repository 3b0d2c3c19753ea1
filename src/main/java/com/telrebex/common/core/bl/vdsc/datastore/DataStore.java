/*
 * Interns strings and other data segments into paged buffers and indexes them with a B-tree, so
 * each distinct value is stored once and named by an int offset. string2offset loads the value
 * into the shared scratch segment m_dataSegment, then has the B-tree insert it, passing this store
 * as both comparator and inserter. The tree calls compare to test stored entries and newData to
 * append a new one. Offsets are one-based so that 0 can mean null, and the methods that touch
 * m_dataSegment synchronize on the store.
 */
package com.telrebex.common.core.bl.vdsc.datastore;

import com.telrebex.common.core.bl.datamanager.DataBuffer;
import com.telrebex.common.core.bl.datamanager.DataBuffers;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datamanager.DataSegment;
import com.telrebex.common.core.bl.datamanager.InsertableData;
import com.telrebex.common.core.bl.datamanager.btree.BTree;
import com.telrebex.common.core.bl.datamanager.btree.BTreeComparator;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

public final class DataStore extends DataBuffers implements BTreeComparator, InsertableData {

    private BTree m_btree;
    private DataSegment m_dataSegment;
    /**
     * Size of each buffer; dividing a zero-based offset by it gives the buffer number.
     */
    private int m_bufferSize;

    protected DataBuffer createBuffer(DataManager manager, int index, int id, int size) throws DataSourceException {
        return new DataStoreBuffer(manager, index, id, size);
    }

    public DataStore(DataManager manager, DataRoot root, DataRoot btreeRoot) throws DataSourceException {
        super(manager, root, manager.getMaxDataLength() + 2);
        m_btree= new BTree(manager, btreeRoot);
        m_dataSegment= manager.allocateDataSegment();
        m_bufferSize= getBufferSize();
    }

    private DataStoreBuffer getDataStoreBuffer(int offset) throws DataSourceException {
        return ((DataStoreBuffer) getBuffer(offset));
    }

    /**
     * Accepts only this store as the expected object, because the value being searched for is the
     * one already loaded in m_dataSegment. For example, with m_bufferSize 4096, offset 4097
     * becomes 4096 and is looked up in buffer 1.
     */
    public synchronized int compare(int offset, Object expectedObject, int bufferSize) throws DataSourceException {
        if (expectedObject != this) {
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException();
        }

        // zero-offset buffers
        offset--;

        return getDataStoreBuffer(offset / m_bufferSize).compareData(offset, m_dataSegment);
    }

    public void existingData(int offset) {
    }

    /**
     * Allocates room for the scratch segment, appends it, and adds one to the zero-based position
     * so the caller never receives 0.
     */
    public synchronized int newData() throws DataSourceException {
        try {
            // zero-offset buffers
            return (((DataStoreBuffer) allocate(m_dataSegment.size())).addData(m_dataSegment)) + 1;
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "insert", this); 
        }
    }

    private void getData(int offset, DataSegment buffer) throws DataSourceException {
        // zero-offset buffers
        offset--;

        try {
            getDataStoreBuffer(offset / m_bufferSize).getData(offset, buffer);
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "getData", this); 
        }
    }

    /**
     * Returns the shared scratch segment itself; its contents change with the next call that loads
     * data into it.
     */
    public synchronized DataSegment getDataSegment() {
        return m_dataSegment;
    }

    public synchronized DataSegment getDataSegment(int offset) throws DataSourceException {
        getData(offset, m_dataSegment);
        return m_dataSegment;
    }

    public synchronized int string2offset(String data, boolean caseSensitive, int parentType) throws DataSourceException {
        try {
            // Both null and a string for which setString returns 0 map to offset 0 without
            // touching the tree.
            return ((data == null) ? 0 : ((m_dataSegment.setString(data, caseSensitive) == 0) ? 0 : m_btree.insert(this, parentType, this)));
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "string2offset", this); 
        }
    }

    public synchronized String offset2string(int offset) throws DataSourceException {
        if (offset == 0) {
            return null;
        }
        getData(offset, m_dataSegment);
        return m_dataSegment.getString();
    }

    /**
     * Reads into a newly allocated segment rather than the shared one, so later lookups do not
     * overwrite the result; offset 0 gives null.
     */
    public DataSegment offset2data(int offset) throws DataSourceException {
        DataSegment segment;
        if (offset == 0) {
            segment= null;
        } else {
            segment= m_data.allocateDataSegment();
            getData(offset, segment);
        }
        return segment;
    }

    /**
     * Empties the buffers and then the tree index in one call, so the two stay in step.
     */
    public synchronized void clear() throws DataSourceException {
        try {
            super.clear();
            m_btree.clear();
        } catch (Exception e) {
            throw DataSourceException.wrap(e, "clear", this); 
        }
    }

    public DataManager getDataManager() {
        return m_data;
    }

    /**
     * An IInteger is taken as an offset already. Any other value is cast to String and interned
     * case-insensitively with parent type 2, and offset 0 becomes null.
     */
    public Object getDataObject(Object value) throws DataSourceException {
        if (value instanceof IInteger) {
            return value;
        }
        int offset= string2offset((String) value, false, 2);
        return (offset == 0) ? null : Platform.createInteger(offset);
    }

    /**
     * Resets the scratch segment before the superclass refresh.
     */
    public synchronized void refresh() throws DataSourceException {
        m_dataSegment.reset();
        super.refresh();
    }

}
