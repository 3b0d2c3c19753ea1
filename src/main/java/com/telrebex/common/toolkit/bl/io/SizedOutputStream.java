package com.telrebex.common.toolkit.bl.io;

/**
 * An output that knows how much was written to it and can copy it on.
 */
public interface SizedOutputStream
{
	/** Bytes written so far. */
	int size();

	/** Copies the bytes written so far to stream. */
	void writeTo(OutputStream stream) throws IOException;

	/** The position of the next byte in the backing store. */
	int position();

	/** The position past which nothing can be written. */
	int endPosition();
}
