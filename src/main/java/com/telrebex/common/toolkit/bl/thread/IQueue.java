package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * First-in first-out queue shared between threads. A fixed queue holds a bounded number of
 * elements. close() wakes every waiter with ClosedInterruptedException; after it, every add and
 * remove fails the same way.
 */
public interface IQueue
{
	/** Appends element, waiting while a fixed queue is full. */
	void add(Object element) throws InterruptedException;

	/** Appends element if there is room; false when a fixed queue is full. */
	boolean tryAdd(Object element) throws ClosedInterruptedException;

	/** Removes the first element, waiting while the queue is empty. */
	Object remove() throws InterruptedException;

	/** Removes the first element, or returns null when the queue is empty. */
	Object tryRemove() throws ClosedInterruptedException;

	boolean isEmpty();

	void close();
}
