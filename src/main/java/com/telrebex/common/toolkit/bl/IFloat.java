package com.telrebex.common.toolkit.bl;

/**
 * Boxed float of the platform.
 */
public interface IFloat
{
	float floatValue();

	double doubleValue();
}
