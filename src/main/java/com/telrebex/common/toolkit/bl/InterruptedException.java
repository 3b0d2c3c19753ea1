package com.telrebex.common.toolkit.bl;

/**
 * A wait or sleep was interrupted, or the object waited on was closed.
 */
public class InterruptedException extends WrappedException
{
	public InterruptedException()
	{
		super("Interrupted", null);
	}

	public InterruptedException(String message)
	{
		super(message, null);
	}

	/** Wraps the JVM's java.lang.InterruptedException. */
	public InterruptedException(Throwable cause)
	{
		super("Interrupted", cause);
	}
}
