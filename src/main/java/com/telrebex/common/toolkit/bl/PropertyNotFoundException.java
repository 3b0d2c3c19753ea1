package com.telrebex.common.toolkit.bl;

/**
 * A required property is missing. The code is 655361 for a value and 655362 for a group; the key
 * is the message parameter.
 */
public class PropertyNotFoundException extends WrappedException
{
	public PropertyNotFoundException(int errorCode, String key)
	{
		super(errorCode, new Object[] { key });
	}
}
