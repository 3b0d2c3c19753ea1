package com.telrebex.common.toolkit.bl;

/**
 * A class as the platform sees it.
 */
public interface IClass
{
	/** The fully qualified name. */
	String getName();
}
