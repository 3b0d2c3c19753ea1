package com.telrebex.common.toolkit.bl.io;

/**
 * Reads the values an EncodableOutput of the same format wrote, in the same order. Reading past
 * the end of the source throws EOFException.
 */
public interface EncodableInput
{
	/** Reads from source from now on. */
	void setSource(InputStream source);

	boolean decodeBoolean() throws IOException;

	byte decodeByte() throws IOException;

	short decodeShort() throws IOException;

	int decodeInt() throws IOException;

	long decodeLong() throws IOException;

	/** A string, or null when null was encoded. */
	String decodeString() throws IOException;

	/** A byte array, or null when null was encoded. */
	byte[] decodeByteArray() throws IOException;

	/** The next segment's bytes, as a stream of their own. */
	InputStream decodeSegment() throws IOException;

	/** Closes the source. */
	void close() throws IOException;
}
