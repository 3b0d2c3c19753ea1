package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.core.bl.VariableEncoder;

/**
 * Reads what VariableEncodableOutput writes. The emulateShortBug flag of the writer needs no
 * counterpart here: both short forms decode to the same short.
 */
public class VariableEncodableInput extends FixedEncodableInput
{
	public VariableEncodableInput(boolean emulateShortBug)
	{
		super();
	}

	public VariableEncodableInput(boolean emulateShortBug, InputStream source)
	{
		super(source);
	}

	/** Both short forms (signed, or unsigned under emulateShortBug) give back the same short. */
	public short decodeShort() throws IOException
	{
		return (short)VariableEncoder.decodeInt(this);
	}

	public int decodeInt() throws IOException
	{
		return VariableEncoder.decodeInt(this);
	}

	public long decodeLong() throws IOException
	{
		return VariableEncoder.decodeLong(this);
	}

	protected int decodeLength() throws IOException
	{
		return VariableEncoder.decodeInt(this);
	}

}
