package com.telrebex.common.toolkit.bl.thread;

import com.telrebex.common.toolkit.bl.InterruptedException;

/**
 * Thrown to threads waiting on (or arriving at) a thread primitive that has been closed.
 */
public class ClosedInterruptedException extends InterruptedException
{
	public ClosedInterruptedException()
	{
		super("Closed");
	}
}
