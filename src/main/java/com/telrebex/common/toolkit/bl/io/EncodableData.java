package com.telrebex.common.toolkit.bl.io;

/**
 * A value that encodes itself into an EncodableOutput; its class decodes it again through a
 * constructor taking an EncodableInput.
 */
public interface EncodableData
{
	void encode(EncodableOutput out) throws IOException;

	/** Appends a readable form to buffer. */
	void toString(StringBuffer buffer);
}
