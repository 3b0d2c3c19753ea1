package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * Mutual exclusion lock.
 */
public interface IMutex
{
	/** Blocks until the lock is held by the caller. */
	void acquire() throws InterruptedException;

	/** Takes the lock if it is free; false otherwise, without blocking. */
	boolean tryAcquire();

	void release();
}
