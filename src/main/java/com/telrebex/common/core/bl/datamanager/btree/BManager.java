package com.telrebex.common.core.bl.datamanager.btree;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The b-tree manager.
 *
 * @see BTree
 */
public interface BManager {

    /* ====================================================================================================
     * interface
     * ==================================================================================================== */

    /**
     * Deletes a page.
     *
     * @param page The offset within the data file.
     *
     * @throws DataSourceException Deletion failed.
     */

    void delete(int page) throws DataSourceException;

    /**
     * Clears a partial page.
     *
     * @param page The offset within the data file.
     * @param index The offset within that page.
     * @param length The length within that offset.
     *
     * @throws DataSourceException Clear failed.
     */

    void clear(int page, int index, int length) throws DataSourceException;

    /**
     * Copies one partial page to another.
     *
     * @param source The source offset within the data file.
     * @param srcindex The source offset within that page.
     * @param target The target offset within the data file.
     * @param trgindex The target offset within that page.
     * @param length The length within that offset.
     *
     * @throws DataSourceException Copy failed.
     */

    void copy (int source, int srcindex, int target, int trgindex, int length) throws DataSourceException;

    /**
     * Allocates a page of getDataSize() slots, marks it leaf or inner, and sets its first occupied
     * slot to index. Returns the page offset.
     */
    int create (boolean leaf, int index) throws DataSourceException;

    /**
     * Reads slot index of page data. Empty slots read 0.
     */
    int getData (int data, int index) throws DataSourceException;

    /**
     * Number of entry slots per page. BTree halves it for splits and underflow checks.
     */
    int getDataSize();

    /**
     * Gets the data offset of the first element of a page.
     *
     * @param page The offset within the data file.
     *
     * @return The first offset within that page.
     *
     * @throws DataSourceException Read failed.
     */

    int getFirst (int page) throws DataSourceException;

    /**
     * Next page in the leaf chain, or 0 if there is none.
     */
    int getNext (int data) throws DataSourceException;

    /**
     * Previous page in the leaf chain, or 0 if there is none.
     */
    int getPrevious (int data) throws DataSourceException;

    /**
     * Retrieves the root page.
     *
     * @return The root page offset within the data file or -1 if no root page has been set.
     *
     * @throws DataSourceException Read failed.
     */

    int getRoot() throws DataSourceException;

    boolean isLeaf (int data) throws DataSourceException;

    /**
     * Sets the data within a page.
     *
     * @param page The offset within the data file.
     * @param index The offset within that page.
     * @param data The data to be stored within the page.
     *
     * @throws DataSourceException Write failed.
     */

    void setData (int page, int index, int data) throws DataSourceException;

    /**
     * Entries occupy slots index to getDataSize() - 1. Slots below index are empty.
     */
    void setFirst (int data, int index) throws DataSourceException;

    void setNext (int data, int value) throws DataSourceException;

    void setPrevious (int data, int value) throws DataSourceException;

    /**
     * Sets the root page of the b-tree structure.
     *
     * @param root The offset of the root page within the data file.
     *
     * @throws DataSourceException Write failed.
     */

    void setRoot(int root) throws DataSourceException;
}
