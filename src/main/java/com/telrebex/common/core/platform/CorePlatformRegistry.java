package com.telrebex.common.core.platform;

/**
 * Holds the one CorePlatform. Unless one was installed with setPlatform, the first getPlatform
 * loads com.telrebex.android.core.platform.ClientCorePlatformImpl by name (so that this package
 * needs no Android class) and keeps it. ClientCorePlatformRegistry and StringsPlatformRegistry
 * hand out the same object.
 */
public final class CorePlatformRegistry
{
	/** The platform loaded when none was installed. */
	public static final String DEFAULT_PLATFORM_CLASS = "com.telrebex.android.core.platform.ClientCorePlatformImpl";

	private static CorePlatform s_platform;

	private CorePlatformRegistry()
	{
	}

	/**
	 * The platform; created on first use. Fails with IllegalStateException when the default
	 * platform cannot be loaded.
	 */
	public static synchronized CorePlatform getPlatform()
	{
		if(s_platform == null)
		{
			try
			{
				s_platform = (CorePlatform)Class.forName(DEFAULT_PLATFORM_CLASS).newInstance();
			}
			catch(Exception e)
			{
				throw new IllegalStateException("Cannot create the platform " + DEFAULT_PLATFORM_CLASS + ": " + e);
			}
		}
		return s_platform;
	}

	/**
	 * Installs platform (e.g. the stand-in server's JVM platform). Must run before the Platform
	 * class is first used, since Platform keeps values it got from the platform at start.
	 */
	public static synchronized void setPlatform(CorePlatform platform)
	{
		s_platform = platform;
	}
}
