package com.telrebex.common.toolkit.bl;

/**
 * A running platform thread.
 */
public interface IThread
{
	void interrupt();

	/** Waits until the thread has ended. */
	void join() throws InterruptedException;
}
