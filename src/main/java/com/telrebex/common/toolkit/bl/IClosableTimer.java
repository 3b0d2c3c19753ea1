package com.telrebex.common.toolkit.bl;

/**
 * A timer with its own thread, stopped by close(). Tasks not yet run are dropped.
 */
public interface IClosableTimer extends ITimer
{
	void close();
}
