package com.telrebex.common.core.bl.vdsc.historystore;

import com.telrebex.common.core.bl.datamanager.DataBuffer;
import com.telrebex.common.core.bl.datamanager.DataBuffers;
import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The change history of one object: fixed-length entries appended in time order. An entry is
 * named by its ID, its 1-based number in the store, so 0 means "no entry". Entries of type 0 have
 * been dropped and are skipped when walking the store.
 * <p>
 * Entry layout: type (1 byte), object record offset (4), user offset (4), time (8), one modified
 * bit per object attribute, then one value offset (4) per object attribute.
 */
public final class HistoryStore extends DataBuffers {

    static final int TYPE = 0;
    static final int OBJECT = 1;
    static final int USER = 5;
    static final int TIME = 9;
    static final int MODIFIED = 17;

    private final int m_attributeCount;
    private final int m_length;
    private final int m_valuesOffset;

    private static final class HistoryBuffer extends DataBuffer {
        HistoryBuffer(final DataManager manager, final int id, final int address, final int length) throws DataSourceException {
            super(manager, id, address, length);
        }

        int add(final int length) throws DataSourceException {
            return reserve(length);
        }
    }

    private static int valuesOffset(final int attributeCount) {
        return MODIFIED + ((attributeCount + 7) >> 3);
    }

    /**
     * @param manager the data manager
     * @param root the root slot of the store
     * @param attributeCount the number of object attributes an entry records
     * @param entriesPerBuffer how many entries one buffer holds
     */
    public HistoryStore(final DataManager manager, final DataRoot root, final int attributeCount, final int entriesPerBuffer) throws DataSourceException {
        super(manager, root, (valuesOffset(attributeCount) + (attributeCount << 2)) * entriesPerBuffer);
        m_attributeCount = attributeCount;
        m_valuesOffset = valuesOffset(attributeCount);
        m_length = m_valuesOffset + (attributeCount << 2);
    }

    protected DataBuffer createBuffer(final DataManager manager, final int id, final int address, final int length) throws DataSourceException {
        return new HistoryBuffer(manager, id, address, length);
    }

    DataManager getDataManager() {
        return m_data;
    }

    int getAttributeCount() {
        return m_attributeCount;
    }

    int getValuesOffset() {
        return m_valuesOffset;
    }

    /**
     * Appends an empty entry (type 0, all fields zero) and returns it.
     */
    public synchronized History addHistory() throws DataSourceException {
        final HistoryBuffer buffer = (HistoryBuffer) allocate(m_length);
        final int position = buffer.add(m_length);
        return new History(this, position / m_length + 1, buffer.toAddress(position));
    }

    /**
     * The entry with the given ID, which must exist.
     */
    public synchronized History getHistory(final int id) throws DataSourceException {
        final int address = address(id);
        if (address == 0) {
            throw new DataSourceException("Invalid history " + id);
        }
        return new History(this, id, address);
    }

    /**
     * The address of entry id, or 0 when there is no such entry.
     */
    private int address(final int id) throws DataSourceException {
        if (id <= 0) {
            return 0;
        }
        final int position = (id - 1) * m_length;
        final int bufferId = position / getBufferSize();
        if (bufferId >= getBufferCount()) {
            return 0;
        }
        final DataBuffer buffer = getBuffer(bufferId);
        return buffer.isUsed(position, m_length) ? buffer.toAddress(position) : 0;
    }

    private boolean isLive(final int address) throws DataSourceException {
        return m_data.getByte(address + TYPE) != 0;
    }

    /**
     * The ID of the first entry not dropped, 0 if none.
     */
    public synchronized int first() throws DataSourceException {
        return next(0);
    }

    /**
     * The ID of the first entry after id that is not dropped, 0 if none.
     */
    public synchronized int next(final int id) throws DataSourceException {
        for (int next = id + 1; ; next++) {
            final int address = address(next);
            if (address == 0) {
                return 0;
            }
            if (isLive(address)) {
                return next;
            }
        }
    }

    /**
     * The ID of the last entry not dropped, 0 if none.
     */
    public synchronized int last() throws DataSourceException {
        final int count = getBufferCount();
        if (count == 0) {
            return 0;
        }
        final DataBuffer buffer = getBuffer(count - 1);
        return previous((buffer.getStart() + buffer.getUsed()) / m_length + 1);
    }

    /**
     * The ID of the last entry before id that is not dropped, 0 if none.
     */
    public synchronized int previous(final int id) throws DataSourceException {
        for (int previous = id - 1; previous > 0; previous--) {
            final int address = address(previous);
            if (address != 0 && isLive(address)) {
                return previous;
            }
        }
        return 0;
    }
}
