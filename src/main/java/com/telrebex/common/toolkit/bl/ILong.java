package com.telrebex.common.toolkit.bl;

/**
 * Boxed long of the platform.
 */
public interface ILong
{
	long longValue();
}
