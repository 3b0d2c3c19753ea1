package com.telrebex.common.toolkit.bl;

/**
 * A class named by text cannot be found.
 */
public class ClassNotFoundException extends WrappedException
{
	public ClassNotFoundException(String className, Throwable cause)
	{
		super("Class not found: " + className, cause);
	}
}
