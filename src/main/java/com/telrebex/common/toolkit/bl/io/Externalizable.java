package com.telrebex.common.toolkit.bl.io;

/**
 * An object that stores itself in a fixed number of bytes of a data page.
 */
public interface Externalizable
{
	/** The number of bytes writeExternalizable writes. */
	int getExternalizableSize();

	void readExternalizable(DataReader reader) throws IOException;

	void writeExternalizable(DataWriter writer) throws IOException;
}
