package com.telrebex.common.toolkit.bl.io;

/**
 * A connection whose activity a Selector watches.
 */
public interface SelectableConnection extends Connection
{
	/**
	 * Registers this connection with selector. handler.onActivity is called when the connection
	 * has activity; attachment is kept in the returned key.
	 */
	SelectorKey register(Selector selector, SelectorHandler handler, Object attachment) throws IOException;
}
