package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * Counting semaphore. close() wakes every waiter with ClosedInterruptedException; after it,
 * acquire fails the same way and tryAcquire returns false.
 */
public interface ISemaphore
{
	/** Blocks until a permit is available and takes it. */
	void acquire() throws InterruptedException;

	/** Takes a permit if one is available; false otherwise, without blocking. */
	boolean tryAcquire();

	/** Returns a permit and wakes one waiter. */
	void release();

	void close();
}
