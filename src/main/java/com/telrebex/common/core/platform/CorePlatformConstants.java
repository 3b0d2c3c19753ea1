package com.telrebex.common.core.platform;

/**
 * Base class of the platform implementations (cldc2.core.platform.CorePlatformImpl): gives them
 * the platform constants.
 */
public abstract class CorePlatformConstants extends PlatformConstants
{
	protected CorePlatformConstants()
	{
	}
}
