package com.telrebex.common.toolkit.bl;

import com.telrebex.common.core.bl.ArrayImpl;

/**
 * The toolkit's growable array. It is an ArrayImpl, so an Array can be handed to code that keeps
 * ArrayImpl lists (UserConnection takes ClientDataServiceImpl's connection Array).
 */
public class Array extends ArrayImpl
{
	public Array()
	{
		super();
	}

	public Array(int initialCapacity)
	{
		super(initialCapacity);
	}
}
