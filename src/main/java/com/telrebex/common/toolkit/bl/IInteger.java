package com.telrebex.common.toolkit.bl;

/**
 * Boxed int of the platform.
 */
public interface IInteger
{
	int intValue();
}
