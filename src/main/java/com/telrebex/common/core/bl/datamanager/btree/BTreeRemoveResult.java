package com.telrebex.common.core.bl.datamanager.btree;

/**
 * Outcome of a b-tree remove at one level: m_isUnderflow is set when the page fell below half
 * full and its parent has to rebalance it.
 */
class BTreeRemoveResult extends BTreeResult
{
   boolean m_isUnderflow;
}
