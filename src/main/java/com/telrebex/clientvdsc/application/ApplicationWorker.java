package com.telrebex.clientvdsc.application;

import com.telrebex.common.toolkit.bl.IRunnable;

/**
 * Runs work on the application's own (UI) thread.
 */
public interface ApplicationWorker
{
	/**
	 * Queues the runnable to run later on the application's thread, in the order of the calls.
	 */
	public void invokeLater(IRunnable runnable);
}
