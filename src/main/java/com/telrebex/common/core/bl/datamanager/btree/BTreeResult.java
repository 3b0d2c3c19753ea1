package com.telrebex.common.core.bl.datamanager.btree;

/**
 * Outcome shared by b-tree insert and remove: whether the searched value was found.
 */
class BTreeResult
{
   boolean m_found;
}
