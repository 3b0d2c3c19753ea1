package com.telrebex.common.toolkit.bl;

/**
 * Boxed double of the platform.
 */
public interface IDouble
{
	double doubleValue();
}
