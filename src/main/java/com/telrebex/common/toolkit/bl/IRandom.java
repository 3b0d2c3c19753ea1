package com.telrebex.common.toolkit.bl;

/**
 * Pseudo-random number source.
 */
public interface IRandom
{
	/** Any int value, all 2^32 equally likely. */
	int nextInt();
}
