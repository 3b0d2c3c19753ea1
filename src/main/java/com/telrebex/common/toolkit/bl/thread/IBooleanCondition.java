package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * A boolean that threads can wait on. close() wakes every waiter with ClosedInterruptedException.
 */
public interface IBooleanCondition
{
	/** Sets the value and wakes the threads waiting for it. */
	void setCondition(boolean value);

	/** Blocks until the value equals value; returns at once when it already does. */
	void waitUntil(boolean value) throws InterruptedException;

	void close();
}
