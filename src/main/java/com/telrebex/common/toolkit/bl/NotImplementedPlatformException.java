package com.telrebex.common.toolkit.bl;

/**
 * A platform service this platform does not offer (e.g. a loader or a push listener on Android).
 * Unchecked.
 */
public class NotImplementedPlatformException extends RuntimeException
{
	public NotImplementedPlatformException(String method)
	{
		super("Not implemented on this platform: " + method);
	}
}
