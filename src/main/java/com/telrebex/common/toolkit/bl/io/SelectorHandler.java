package com.telrebex.common.toolkit.bl.io;

/**
 * Receives the activity a Selector reports. ops: 1 = data can be read, 8 = a connection can be
 * accepted.
 */
public interface SelectorHandler
{
	void onActivity(SelectorKey key, Selector selector, int ops) throws IOException;
}
