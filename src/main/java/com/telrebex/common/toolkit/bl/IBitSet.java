package com.telrebex.common.toolkit.bl;

import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Fixed set of bits numbered from 0, persisted through readExternalizable and writeExternalizable.
 */
public interface IBitSet
{
	boolean getItem(int index);

	void setItem(int index);

	/** Sets the bits from start up to, not including, end. */
	void setItems(int start, int end);

	/** Clears the bits from start up to, not including, end. */
	void clearItems(int start, int end);

	/** Index of the first set bit at or after index, or -1 when there is none. */
	int nextSetItem(int index);

	void readExternalizable(DataReader in) throws IOException;

	void writeExternalizable(DataWriter out) throws IOException;
}
