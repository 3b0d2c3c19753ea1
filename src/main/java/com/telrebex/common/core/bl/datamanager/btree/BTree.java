package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.core.bl.datamanager.DataManager;
import com.telrebex.common.core.bl.datamanager.DataRoot;
import com.telrebex.common.core.bl.datamanager.InsertableData;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * A persistable b-tree implementation, independently of the concrete implementation of the {@link BManager} interface.
 * <p>
 * <blockquote><pre>
 * BTree tree = new BTree (datamanager, dataroot);
 * for (...) {
 *     tree.insert(comparator, type, data);
 * }
 * </pre></blockquote>
 */
public final class BTree {

    /* ====================================================================================================
     * methods
     * ==================================================================================================== */

    private int create (final int left, final int right) throws DataSourceException {
        // New two-child inner root: right goes into slot m_size2 and left into the last slot.
        // insert() passes the split-off lower page as right, so children stay in ascending order.
        final int data = m_manager.create(false, m_size2);
        m_manager.setData(data, m_size2, right);
        m_manager.setData(data, m_size1, left);
        return data;
    }

    /**
     * First leaf of an empty tree holds one value at m_size2 and a 0 in the last slot. compare()
     * ranks 0 above every value, so later inserts land before it, and the cursor reads it as the
     * end.
     */
    private int create (final int data) throws DataSourceException {
        final int page = m_manager.create(true, m_size2);
        m_manager.setData(page, m_size2, data);
        m_manager.setData(page, m_size1, 0);
        return page;
    }

    private BCursor find (final int data, final BTreeComparator callback, final Object value, final int type) throws DataSourceException {
        final boolean leaf = m_manager.isLeaf(data);
        final int index = find (data, leaf, callback, value, type, null);
        // Descends one child per level until a leaf. The cursor then points at the matching or
        // insertion slot.
        return leaf ? new BTreeCursor(this, data, index) : find (m_manager.getData(data, index), callback, value, type);
    }

    private BCursor first (final int data) throws DataSourceException {
        final int index = m_manager.getFirst(data);
        return m_manager.isLeaf(data) ? new BTreeCursor(this, data, index) : first (m_manager.getData(data, index));
    }

    private BCursor last (final int data) throws DataSourceException {
        // The cursor index is m_size1, so previous() first returns slot m_size1 - 1 and skips the
        // last slot.
        return m_manager.isLeaf(data) ? new BTreeCursor(this, data, m_size1) : last (m_manager.getData(data, m_size1));
    }

    /**
     * Opens slot index - 1 by shifting the occupied slots first to index - 1 down by one. Returns
     * false when first is 0, which means the page is full and must be split.
     */
    private boolean insert (final int data, final int index) throws DataSourceException {
        boolean done;
        final int first = m_manager.getFirst(data);
        if (first > 0) {
            m_manager.copy(data, first, data, first - 1, index - first);
            m_manager.setFirst(data, first - 1);
            done = true;
        }
        else {
            done = false;
        }
        return done;
    }

    /**
     * Splits the full page data1 while adding data2 at index. The new page takes the lower m_half
     * entries in slots m_half to m_size - 1. data1 keeps the upper m_half + 1 entries from slot
     * m_half - 1. Example with m_size 12: 12 + 1 entries become 6 + 7.
     */
    private int insert (final int data1, final boolean leaf, final int index, final int data2) throws DataSourceException {
        final int page = m_manager.create(leaf, m_half);
        if (index < m_half) {
            m_manager.copy(data1, 0, page, m_half, index);
            m_manager.setData(page, + m_half + index, data2);
            m_manager.copy(data1, index, page, m_half + index + 1, m_half - index - 1);
        }
        else {
            m_manager.copy(data1, 0, page, m_half, m_half);
            m_manager.copy(data1, m_half, data1, m_half - 1, index - m_half);
            m_manager.setData(data1, index - 1, data2);
        }
        final int first = m_half - 1;
        m_manager.setFirst(data1, first);
        m_manager.clear(data1, 0, first);
        return page;
    }

    private BTreeInsertResult insert (final int data, final BTreeComparator callback, final int type, final InsertableData value) throws DataSourceException {
        final BTreeInsertResult result;
        if (m_manager.isLeaf(data)) {
            result = new BTreeInsertResult();
            final int index = find(data, true, callback, value, type, result);
            if (result.m_found) {
                value.existingData(result.m_offset = m_manager.getData(data, index));
            }
            else if (type != BTreeConstants.FIND_OBJECT) {
                result.m_isInserted = true;
                if (insert(data, index)) {
                    // Written into the slot opened by insert(data, index).
                    m_manager.setData(data, index - 1, result.m_offset = value.newData());
                }
                else {
                    final int aData = insert(data, true, index, result.m_offset = value.newData());
                    // The new page holds the lower keys, so it is linked in just before data in
                    // the leaf chain.
                    final int bData = m_manager.getPrevious(data);
                    m_manager.setPrevious(aData, bData);
                    m_manager.setNext(aData, data);
                    if (bData != 0) {
                        m_manager.setNext(bData, aData);
                    }
                    m_manager.setPrevious(data, aData);
                    result.m_overflowPage = aData;
                }
            }
        }
        else {
            final int index = find(data, false, callback, value, type, null);
            final int link = m_manager.getData(data, index);
            result = insert(link, callback, type, value);
            // The child split. Its new lower page goes into data just before the child's slot, and
            // that may split data in turn.
            if (result.m_isInserted && result.m_overflowPage != 0) {
                final int page = result.m_overflowPage;
                result.m_overflowPage = 0;
                if (insert(data, index)) {
                    m_manager.setData(data, index - 1, page);
                }
                else {
                    result.m_overflowPage = insert(data, false, index, page);
                }
            }
        }
        return result;
    }

    /**
     * Callers pass the page's first occupied slot as index and the slot to drop as size. Entries
     * below the dropped slot shift up one, and the freed lowest slot is zeroed. Returns the new
     * first slot.
     */
    private int remove (final int data, final int index, final int size) throws DataSourceException {
        m_manager.copy(data, index, data, index + 1, size - index);
        m_manager.setData(data, index, 0);
        final int first = index + 1;
        m_manager.setFirst(data, first);
        return first;
    }

    private BTreeRemoveResult remove (final int data1, final BTreeComparator callback, final Object value, final int type) throws DataSourceException {
        int size = m_manager.getFirst(data1);
        final BTreeRemoveResult result;
        if (m_manager.isLeaf(data1)) {
            result = new BTreeRemoveResult();
            final int index = find(data1, true, callback, value, type, result);
            if (result.m_found) {
                size = remove(data1, size, index);
            }
        }
        else {
            final int index = find(data1, false, callback, value, type, null);
            final int data2 = m_manager.getData(data1, index);
            result = remove(data2, callback, value, type);
            // The child fell below m_half entries. Inner pages store only child offsets, and keys
            // come from each subtree's last leaf entry, so moving entries needs no key update in
            // data1.
            if (result.m_isUnderflow) {
                // Use the right sibling unless the child is in the last slot.
                if (index < m_size1) {
                    final int data3 = m_manager.getData(data1, index + 1);
                    final int size3 = m_manager.getFirst(data3);
                    // The sibling holds more than m_half entries, so the child borrows about half
                    // the surplus. Shift binds after the additions: with m_half 6 and size3 2 (10
                    // entries), move is (6 - 2 + 1) >>> 1 = 2.
                    if (size3 < m_half) {
                        final int move = m_half - size3 + 1 >>> 1;
                        m_manager.setFirst(data3, size3 + move);
                        m_manager.setFirst(data2, m_manager.getFirst(data2) - move);
                        // These copies assume the child's first slot is exactly m_half + 1, i.e.
                        // it held m_half entries before this removal. Its entries shift down by
                        // move, and the sibling's lowest move entries fill its last slots.
                        m_manager.copy(data2, m_half + 1, data2, m_half + 1 - move, m_half - 1);
                        m_manager.copy(data3, size3, data2, m_size - move, move);
                        m_manager.clear(data3, size3, move);
                    }
                    else {
                        // The sibling holds at most m_half entries, so the child's m_half - 1
                        // entries fit in front of them from slot 1. The child is then dropped from
                        // data1, unlinked from the leaf chain and freed.
                        m_manager.setFirst(data3, 1);
                        m_manager.copy(data2, m_half + 1, data3, 1, m_half - 1);
                        size = remove(data1, size, index);
                        final int aData = m_manager.getPrevious(data2);
                        final int bData = m_manager.getNext(data2);
                        if (aData != 0) {
                            m_manager.setNext(aData, bData);
                        }
                        if (bData != 0) {
                            // The next leaf of the child must be its right sibling in data1, or
                            // the removal stops. Only leaf splits set links, so for inner pages
                            // both links read 0 and nothing is changed.
                            if (bData != data3) {
                                throw new DataSourceException(bData + " != " + data3);
                            }
                            m_manager.setPrevious(bData, aData);
                        }
                        m_manager.delete(data2);
                    }
                }
                else {
                    final int data3 = m_manager.getData(data1, index - 1);
                    final int size3 = m_manager.getFirst(data3);
                    // Move the left sibling's highest entries in front of the child's entries.
                    // Then shift the sibling's remaining entries up so they end at the last slot
                    // again.
                    if (size3 < m_half) {
                        final int move = m_half - size3 + 1 >>> 1;
                        m_manager.setFirst(data3, size3 + move);
                        m_manager.setFirst(data2, m_manager.getFirst(data2) - move);
                        m_manager.copy(data3, m_size - move, data2, m_half + 1 - move, move);
                        m_manager.copy(data3, size3, data3, size3 + move, m_size - size3 - move);
                        m_manager.clear(data3, size3, move);
                    }
                    else {
                        // The left sibling's m_half entries go into slots 1 to m_half, in front of
                        // the child's entries from m_half + 1. The sibling is then removed,
                        // unlinked and freed.
                        m_manager.setFirst(data2, 1);
                        m_manager.copy(data3, m_half, data2, 1, m_half);
                        size = remove(data1, size, index - 1);
                        final int aData = m_manager.getPrevious(data3);
                        final int bData = m_manager.getNext(data3);
                        if (aData != 0) {
                            m_manager.setNext(aData, bData);
                        }
                        if (bData != 0) {
                            if (bData != data2) {
                                throw new DataSourceException(bData + " != " + data2);
                            }
                            m_manager.setPrevious(bData, aData);
                        }
                        m_manager.delete(data3);
                    }
                }
            }
        }
        // Underflow when first is past m_half, i.e. fewer than m_half entries. With m_size 12, a
        // page is flagged once it holds 5 or fewer.
        result.m_isUnderflow = size > m_half;
        return result;
    }

    /**
     * Binary search over the occupied slots, with index1 and index2 as exclusive bounds. It
     * returns m_size when every entry ranks below value. On equality it stops at the first equal
     * slot it probes, which need not be the leftmost, and sets result.m_found.
     */
    private int find (final int data, final boolean leaf, final BTreeComparator callback, final Object value, final int type, final BTreeResult result) throws DataSourceException {
        int index1 = m_manager.getFirst(data) - 1;
        int index2 = m_size;
        while (index1 + 1 < index2) {
            // index1 is -1 when the page is full, so the sum stays non-negative.
            final int index3 = + index1 + index2 >>> 1;
            int value2 = m_manager.getData(data, index3);
            boolean follow = !leaf;
            // In inner pages a child is compared by the last slot of its rightmost leaf, following
            // last slots down.
            while (follow) {
                follow = !m_manager.isLeaf(value2);
                value2 = m_manager.getData(value2, m_size1);
            }
            final int compare = compare(value2, callback, value, type);
            if (compare < 0) {
                index1 = index3;
            }
            else if (compare > 0) {
                index2 = index3;
            }
            else {
                if (result != null) {
                    result.m_found = true;
                }
                index2 = index3;
                break;
            }
        }
        return index2;
    }

    private static int compare (final int data, final BTreeComparator callback, final Object value, final int type) throws DataSourceException {
        final int result;
        // An empty slot or end marker (0) ranks above every value. A null value ranks above every
        // stored entry, so the callback never receives null.
        if (data == 0) {
            result = 1;
        }
        else if (value == null) {
            result = -1;
        }
        else {
            result = callback.compare(data, value, type);
        }
        return result;
    }

    /* ====================================================================================================
     * attributes
     * ==================================================================================================== */

    final BManager m_manager;
    final int m_size;
    private final int m_size1;
    private final int m_size2;
    private final int m_half;

    /* ====================================================================================================
     * constructors
     * ==================================================================================================== */

    /**
     * A persistent b-tree structure.
     *
     * @param datamanager The underlying data manager.
     * @param dataroot The root pointer for commiting the root page
     *
     * @throws DataSourceException A low level error occurred.
     */

    public BTree(final DataManager datamanager, final DataRoot dataroot) throws DataSourceException {
        this(new BTreeManager(datamanager, dataroot));
    }

    /**
     * A persistent b-tree structure.
     *
     * @param manager The low level b-tree manager.
     */
    public BTree(final BManager manager) {
        this.m_manager = manager;
        m_size = manager.getDataSize();
        // m_size1 is the last slot, m_size2 the one before it.
        m_size1 = m_size - 1;
        m_size2 = m_size - 2;
        m_half = m_size >>> 1;
    }

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    /**
     * Inserts a new data element into the B-Tree
     *
     * @param callback The callback for comparnig the given data element with the B-Tree value
     * @param type The type of operation, may provide extra information for comparing
     * @param value The additional data structure for controlling the insertion
     *
     * @return The offset of the inserted value
     *
     * @throws DataSourceException A low level error occured
     */
    public int insert(final BTreeComparator callback, final int type, final InsertableData value) throws DataSourceException {
        final int root = m_manager.getRoot();
        final int result;
        // A negative root means the tree is empty.
        if (root < 0) {
            if (type == BTreeConstants.FIND_OBJECT) {
                result = 0;
            }
            else {
                final int data = value.newData();
                m_manager.setRoot(create(data));
                result = data;
            }
        }
        else {
            final BTreeInsertResult insert = insert(root, callback, type, value);
            if (insert.m_overflowPage != 0) {
                // The root split, so a new inner root makes the tree one level deeper.
                m_manager.setRoot(create(root, insert.m_overflowPage));
            }
            // Stays 0 when a FIND_OBJECT lookup inserted nothing.
            result = insert.m_offset;
        }
        return result;
    }

    /**
     * Removes a B-Tree element using the given comparator callback function.
     *
     * @param callback The callback to determine whether a record has been found
     * @param value The value for thie callback function
     *
     * @return true if data has been found
     * @throws DataSourceException A Lower level error as occurred
     */
    public boolean remove(final BTreeComparator callback, final Object value) throws DataSourceException {
        final int root = m_manager.getRoot();
        final boolean result;
        if (root < 0) {
            result = false;
        }
        else {
            final BTreeRemoveResult remove = remove(root, callback, value, BTreeConstants.REMOVE_OBJECT);
            // The root is down to its last slot only. A leaf root leaves the tree empty, and an
            // inner root is replaced by its sole child.
            if (remove.m_isUnderflow && m_manager.getFirst(root) == m_size1) {
                m_manager.setRoot(m_manager.isLeaf(root) ? -1 : m_manager.getData(root, m_size1));
                m_manager.delete(root);
            }
            result = remove.m_found;
        }
        return result;
    }

    /**
     * Returns a cursor pointing the first element of the B-Tree.
     *
     * @return A valid cursor if B-Tree contains data, otherwise NULL.
     *
     * @throws DataSourceException A low level error occurred.
     */

    public BCursor first() throws DataSourceException {
        final int root = m_manager.getRoot();
        return root < 0 ? null : first(root);
    }

    /**
     * Returns a cursor pointing the last element of the B-Tree.
     *
     * @return A valid cursor if B-Tree contains data, otherwise NULL.
     *
     * @throws DataSourceException A low level error occurred.
     */

    public BCursor last() throws DataSourceException {
        final int root = m_manager.getRoot();
        return root < 0 ? null : last(root);
    }

    /**
     * Find's a B-Tree Element with the given external Callback for comparing and the given type of comparison
     * This function may be used to iterate over elements or values with callback functions that can handle null values.
     *
     * @param callback The callback function for bringing the cursor to an element
     * @param value The value to search for, may be null
     * @param type The type of operation (see {@link BTreeConstants})
     *
     * @return A cursor for the element or null if the B-Tree is empty
     *
     * @throws DataSourceException A low level error occurred.
     */

    public BCursor find(final BTreeComparator callback, final Object value, final int type) throws DataSourceException {
        final int root = m_manager.getRoot();
        return root < 0 ? null : find(root, callback, value, type);
    }

    /**
     * Clears the B-Tree structure below the given page, including the page itself.
     *
     * @throws DataSourceException A low level error occurred.
     */

    private void clear(final int data) throws DataSourceException {
        if (!m_manager.isLeaf(data)) {
            int first = m_manager.getFirst(data);
            // Children occupy slots first to m_size - 1.
            while (first < m_size) {
                clear(m_manager.getData(data, first++));
            }
        }
        m_manager.delete(data);
    }

    public void clear() throws DataSourceException {
        final int data = m_manager.getRoot();
        if (data >= 0) {
            clear(data);
            m_manager.setRoot(-1);
        }
    }
}
