package com.telrebex.common.toolkit.bl.thread;

/**
 * An IQueue that grows from a small initial array and keeps no per-element nodes.
 */
public interface ICompactQueue extends IQueue
{
}
