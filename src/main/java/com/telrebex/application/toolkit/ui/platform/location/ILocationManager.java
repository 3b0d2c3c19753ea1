package com.telrebex.application.toolkit.ui.platform.location;

/**
 * The platform's access to the device location, as UIPlatform.getLocationManager hands it out.
 */
public interface ILocationManager
{
}
