package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * A reentrant lock with one wait set: the holder may wait for a signal, releasing the lock while
 * it waits.
 */
public interface IMonitor extends IMutex
{
	/**
	 * Releases the lock, waits until signalled or millis pass (0 = no limit), then takes the lock
	 * again. The caller must hold the lock.
	 */
	void await(int millis) throws InterruptedException;

	/** Wakes every thread waiting in await. The caller must hold the lock. */
	void signalAll();
}
