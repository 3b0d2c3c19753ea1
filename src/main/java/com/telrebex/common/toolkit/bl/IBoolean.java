package com.telrebex.common.toolkit.bl;

/**
 * Boxed boolean of the platform. The platform shares one TRUE and one FALSE instance.
 */
public interface IBoolean
{
	boolean booleanValue();
}
