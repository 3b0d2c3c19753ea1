/*
 * Walks the leaf entries of a BTree in order, following the previous and next links that BManager
 * keeps between leaf pages. The cursor holds a leaf page and a slot index. next reads the slot and
 * then advances, while previous steps back first and then reads, so both directions share one
 * position between two entries. A returned 0 means no further entry was read in that direction.
 */
package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The cursor implementation for persistent b-trees with {@link BManager} implementations.
 */
final class BTreeCursor implements BCursor {

    /* ====================================================================================================
     * methods
     * ==================================================================================================== */

    private BTreeCursor (final BTree tree, final int page, final int index, final int data) {
        this.m_btree = tree;
        this.m_page = page;
        this.m_index = index;
        this.m_offset = data;
    }

    /* ====================================================================================================
     * attributes
     * ==================================================================================================== */

    private final BTree m_btree;

    /**
     * Leaf page being walked; it changes when next or previous crosses into a linked page.
     */
    private int m_page;
    /**
     * Slot that next will read; a page's used slots start at its first index and run toward
     * m_size.
     */
    private int m_index;
    /**
     * Last value returned by next or previous; it is 0 before any move and after reaching an end.
     */
    private int m_offset;

    /* ====================================================================================================
     * constructor
     * ==================================================================================================== */

    BTreeCursor (final BTree tree, final int page, final int index) {
        this (tree, page, index, 0);
    }

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    @Override
    public BCursor mark () {
        // The copy holds its own page and index, so moving it leaves this cursor where it is.
        return new BTreeCursor(m_btree, m_page, m_index, m_offset);
    }

    @Override
    public int offset () {
        return m_offset;
    }

    /**
     * Shall return true, if a next element can be accessed, i.e. we are not pointing to an "end" of stream
     * @see com.telrebex.common.core.bl.datamanager.btree.BCursor#hasNext()
     */
    @Override
    public boolean hasNext () throws DataSourceException {
        return (m_index < m_btree.m_size && m_btree.m_manager.getData(m_page, m_index) != 0) || m_btree.m_manager.getNext(m_page) != 0;
    }

    @Override
    public int next() throws DataSourceException {
        if (m_index < m_btree.m_size) {
            // An empty slot inside the page ends forward iteration without moving the cursor.
            if (m_btree.m_manager.getData(m_page, m_index) == 0) {
                m_offset = 0;
                return 0;
            }
        }
        else {
            // Past the page end, continue at the first used slot of the next leaf.
            final int page = m_btree.m_manager.getNext(m_page);
            if (page != 0) {
                this.m_page = page;
                this.m_index = m_btree.m_manager.getFirst(m_page);
            }
        }
        final int data = m_btree.m_manager.getData(m_page, m_index++);
        m_offset = data;
        return data;
    }

    @Override
    public boolean hasPrevious () throws DataSourceException {
        return m_index > m_btree.m_manager.getFirst(m_page) || m_btree.m_manager.getPrevious(m_page) != 0;
    }

    @Override
    public int previous() throws DataSourceException {
        // At the page start, switch to the previous leaf with index m_size, so the pre-decrement
        // below reads its last slot, m_size - 1.
        if (m_index == m_btree.m_manager.getFirst(m_page)) {
            final int page = m_btree.m_manager.getPrevious(m_page);
            if (page == 0) {
                m_offset = 0;
                return 0;
            }
            this.m_page = page;
            this.m_index = m_btree.m_size;
        }
        final int data = m_btree.m_manager.getData(m_page, --m_index);
        m_offset = data;
        return data;
    }
}
