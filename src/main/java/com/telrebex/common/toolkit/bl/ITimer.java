package com.telrebex.common.toolkit.bl;

/**
 * Runs targets after a delay. Each scheduled target is known by a caller-chosen id; scheduling an
 * id again replaces the earlier task.
 */
public interface ITimer
{
	/** Runs target once, millis milliseconds from now. */
	void schedule(long id, IRunnable target, int millis);

	/** Runs target millis milliseconds from now, then again every repeatDelay milliseconds. */
	void schedule(long id, IRunnable target, int millis, int repeatDelay);

	/** Cancels the task with this id; an unknown id is ignored. */
	void cancel(long id);
}
