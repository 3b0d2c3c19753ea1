package com.telrebex.common.toolkit.bl;

/**
 * The device's time zone, as handed out by the platform (ClientCorePlatform.getTimezone).
 */
public interface ITimezone
{
}
