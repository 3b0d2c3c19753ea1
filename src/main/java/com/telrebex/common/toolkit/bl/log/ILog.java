package com.telrebex.common.toolkit.bl.log;

/**
 * Leveled log output. Levels run from 10 (debug detail) to 70 (errors); a message is written
 * only when its level is printable.
 */
public interface ILog
{
	boolean isPrintable(int level);

	void println(int level, String text);

	void println(int level, String text, Throwable t);

	/** A log for a part of this one: its lines carry name as an added prefix. */
	ILog wrap(String name);
}
