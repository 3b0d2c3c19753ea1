package com.telrebex.common.toolkit.bl.io;

/**
 * The bytes of an encoded message. writeTo does not consume them, so the same data can be sent
 * again (e.g. a message resent after a reconnect).
 */
public class ByteArrayIOStream extends ByteArrayOutputStream
{
	/** Ends the writing of the message; returns this. */
	public ByteArrayIOStream flip()
	{
		return this;
	}
}
