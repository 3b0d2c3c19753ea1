package com.telrebex.common.toolkit.bl.io;

/**
 * The registration of one connection with a Selector.
 */
public interface SelectorKey
{
	SelectableConnection getConnection();

	Object getAttachment();

	/** False once the key was cancelled or its selector closed. */
	boolean isValid();

	/** Ends the registration; the selector stops watching the connection. */
	void cancel();
}
