package com.telrebex.common.toolkit.bl.log;

/**
 * The client's log (the log service). Levels as in ILog.
 */
public interface Log
{
	boolean isPrintable(int level);

	void println(String text, int level);

	void println(String text, int level, Throwable t);

	/** Writes t and its stack trace. */
	void println(Throwable t, int level);
}
