package com.telrebex.android.core.ui.location;

import com.telrebex.application.toolkit.ui.platform.location.ILocationManager;

/**
 * The location manager UIPlatform.getLocationManager hands out on Android.
 */
public class LocationManagerImpl implements ILocationManager
{
}
