package com.telrebex.common.toolkit.bl.io;

/**
 * Watches registered connections and reports their activity to their handlers. After a report
 * the key is suspended until resume(key) is called.
 */
public interface Selector
{
	SelectorKey register(SelectableConnection connection, SelectorHandler handler, Object attachment) throws IOException;

	/** Lets the selector report the next activity of key's connection. */
	void resume(SelectorKey key) throws IOException;

	/** Stops watching every connection. */
	void close();
}
