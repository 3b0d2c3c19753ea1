/*
 * Insert outcome passed upward: inserted flag, split page, data offset.
 */
package com.telrebex.common.core.bl.datamanager.btree;

class BTreeInsertResult extends BTreeResult {

    boolean m_isInserted;
    int m_overflowPage;
    int m_offset;
}
