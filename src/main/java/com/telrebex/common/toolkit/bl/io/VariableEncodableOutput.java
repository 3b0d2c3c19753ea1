package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.core.bl.VariableEncoder;

/**
 * EncodableOutput of the message wire format. Booleans and bytes take 1 byte; shorts, ints,
 * longs, string and array byte counts (-1 for null) and segment lengths are variable-length
 * integers (VariableEncoder). Everything else is as in FixedEncodableOutput.
 * <p>
 * With emulateShortBug (protocol versions 1 and below) a short is encoded from its unsigned
 * 16-bit value instead of its signed one; it decodes to the same short either way.
 */
public class VariableEncodableOutput extends FixedEncodableOutput
{
	private final boolean m_emulateShortBug;

	public VariableEncodableOutput(boolean emulateShortBug)
	{
		super();
		m_emulateShortBug = emulateShortBug;
	}

	public VariableEncodableOutput(boolean emulateShortBug, OutputStream sink)
	{
		super(sink);
		m_emulateShortBug = emulateShortBug;
	}

	public void encodeShort(short value) throws IOException
	{
		VariableEncoder.encodeInt(this, m_emulateShortBug ? (value & 0xFFFF) : value);
	}

	public void encodeInt(int value) throws IOException
	{
		VariableEncoder.encodeInt(this, value);
	}

	public void encodeLong(long value) throws IOException
	{
		VariableEncoder.encodeLong(this, value);
	}

	protected FixedEncodableOutput createViewEncoder()
	{
		return new VariableEncodableOutput(m_emulateShortBug);
	}

	protected void encodeLength(OutputStream out, int length) throws IOException
	{
		VariableEncoder.encodeInt(out, length);
	}
}
