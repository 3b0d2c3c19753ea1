package com.telrebex.common.toolkit.bl.io;

/**
 * Writes typed values in a wire format (FixedEncodableOutput, VariableEncodableOutput). Bytes go
 * straight to the sink unless a segment or view is pending; then they are held until every
 * earlier segment and view is closed, so the sink always receives them in encoding order.
 */
public interface EncodableOutput
{
	/** Directs further output to sink and drops anything still pending. */
	void setSink(OutputStream sink);

	void encodeBoolean(boolean value) throws IOException;

	void encodeByte(byte value) throws IOException;

	void encodeShort(short value) throws IOException;

	void encodeInt(int value) throws IOException;

	void encodeLong(long value) throws IOException;

	/** Encodes a string; null is allowed and decodes as null. */
	void encodeString(String value) throws IOException;

	/** Encodes a byte array; null is allowed and decodes as null. */
	void encodeByteArray(byte[] value) throws IOException;

	/**
	 * Starts a segment: the bytes written to the returned stream are encoded here, behind their
	 * length, when the stream is closed.
	 */
	OutputStream encodeSegment() throws IOException;

	/**
	 * Reserves size bytes at the current position, to be filled later through the returned
	 * stream. The stream is also an EncodableOutput of the same format; closing it completes the
	 * view, which must then hold exactly size bytes.
	 */
	OutputStream createView(int size) throws IOException;

	/**
	 * Completes the current encoding: everything held back goes to the sink. Fails when a
	 * segment or view is still open. The encoder can then be reused.
	 */
	void seal() throws IOException;

	/** Seals, then closes the sink. */
	void close() throws IOException;
}
