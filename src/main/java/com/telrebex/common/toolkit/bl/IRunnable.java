package com.telrebex.common.toolkit.bl;

/**
 * Work handed to a thread or a timer.
 */
public interface IRunnable
{
	void run();
}
