package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * This class is responsible for storing and retrieving of pages within a b-tree data structure. We are using the following page layout:
 * <pre>
 * byte Leaf    - [0] - set = indicating, that we are storing a leaf-page
 * int First    - [1,2,3,4] - position of the first element within the list
 * int Previous - [5,6,7,8] - offset of the previous page
 * int Next     - [9,10,11,12] - offset of the next page
 * int Data     - [13...] - the entries of the page, 4 bytes each
 * </pre>
 */
public final class BTreeManager implements BManager {

    /* ====================================================================================================
     * constants
     * ==================================================================================================== */

    private static final int LEAF = 0;
    /**
     * Byte offsets inside a page. FIRST follows the one-byte leaf flag.
     */
    private static final int FIRST = 1;
    private static final int PREVIOUS = 5;
    private static final int NEXT = 9;
    /**
     * Entry slots start here, 4 bytes each. Slot i lies at DATA + 4 * i.
     */
    private static final int DATA = 13;

    /* ====================================================================================================
     * attributes
     * ==================================================================================================== */

    private final DataManager m_data;
    private final DataRoot m_root;

    private int m_dataSize;
    private int m_pageSize;

    /* ====================================================================================================
     * constructor
     * ==================================================================================================== */

    /**
     * This is a very simple implementation for the b-tree manager. Variable keys are not handles, thus the key size is constantly integer.
     * Depending on the given page size in the underlying file, the size of a b-tree page is calculated
     *
     * @param datamanager The datamanager to be used
     * @param root The root-pointer for commiting pages
     *
     * @throws DataSourceException A low level error occurred.
     */

    public BTreeManager(final DataManager datamanager, final DataRoot root) throws DataSourceException {
        this.m_data = datamanager;
        this.m_root = root;
        // Slot count is (page size - 13) / 4, rounded down to even so BTree's m_half halves it
        // exactly. Example: page size 100 gives 21, then 20 slots, using 93 bytes.
        int size = m_data.getPageSize() - BTreeManager.DATA;
        if (size > 0) {
            size >>>= 2;
            if (size > 0 && (size & 1) == 1) {
                size--;
            }
        }
        // Fewer than two slots fit, and no b-tree can be built.
        if (size <= 0) {
            throw new DataSourceException("page size " + m_data.getPageSize() + " is too small!");
        }
        this.m_dataSize = size;
        this.m_pageSize = (m_dataSize << 2) + BTreeManager.DATA;
    }

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    @Override
    public int getDataSize() {
        return m_dataSize;
    }

    @Override
    public int getData (final int page, final int index) throws DataSourceException {
        // index << 2 converts the slot number into a byte offset.
        return m_data.getInt(page + BTreeManager.DATA + (index << 2));
    }

    @Override
    public void setData (final int page, final int index, final int data) throws DataSourceException {
        m_data.setInt(page + BTreeManager.DATA + (index << 2), data);
    }

    @Override
    public int getNext (final int page) throws DataSourceException {
        return m_data.getInt(page + BTreeManager.NEXT);
    }

    @Override
    public void setNext (final int page, final int data) throws DataSourceException {
        m_data.setInt(page + BTreeManager.NEXT, data);
    }

    @Override
    public int getPrevious (final int page) throws DataSourceException {
        return m_data.getInt(page + BTreeManager.PREVIOUS);
    }

    @Override
    public void setPrevious (final int page, final int data) throws DataSourceException {
        m_data.setInt(page + BTreeManager.PREVIOUS, data);
    }

    @Override
    public int getFirst (final int page)  throws DataSourceException {
        return m_data.getInt(page + BTreeManager.FIRST);
    }

    @Override
    public void setFirst (final int page, final int data) throws DataSourceException {
        m_data.setInt(page + BTreeManager.FIRST, data);
    }

    @Override
    public boolean isLeaf (final int page) throws DataSourceException {
        return m_data.getBoolean(page + BTreeManager.LEAF);
    }

    @Override
    public int create (final boolean flag, final int index) throws DataSourceException {
        final int page = m_data.allocate(m_pageSize, false);
        m_data.setBoolean(page + BTreeManager.LEAF, flag);
        setFirst(page, index);
        // 5 is the leaf byte plus the FIRST int. Zeroing from PREVIOUS clears both links and every
        // slot, so a new page has no neighbours and empty slots read 0.
        m_data.clear(page + BTreeManager.PREVIOUS, m_pageSize - 5);
        return page;
    }

    @Override
    public void clear (final int page, final int index, final int length) throws DataSourceException {
        if (length != 0) {
            // length counts slots, so it is converted to bytes. A zero length makes no call.
            m_data.clear(page + BTreeManager.DATA + (index << 2), length << 2);
        }
    }
    @Override
    public void copy (final int source, final int srcindex, final int target, final int trgindex, final int length) throws DataSourceException {
        if (length != 0) {
            // Offsets and length are in slots, converted to bytes. Source and target may be the
            // same page with overlapping ranges.
            m_data.copy(source + BTreeManager.DATA + (srcindex << 2), target + BTreeManager.DATA + (trgindex << 2), length << 2);
        }
    }

    @Override
    public int getRoot() throws DataSourceException {
        return m_root.getRoot(m_data);
    }

    @Override
    public void setRoot (final int data) throws DataSourceException {
        m_root.setRoot(m_data, data);
    }

    @Override
    public void delete (final int page) throws DataSourceException {
        // Releases exactly the size allocated in create().
        m_data.release(page, m_pageSize);
    }
}
