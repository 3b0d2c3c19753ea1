package com.telrebex.client.toolkit.services;

import com.telrebex.client.toolkit.bl.gps.GpsDeviceService;
import com.telrebex.common.toolkit.services.Service;

/**
 * The GPS as a service. Its device is the platform's, or null when the platform has none.
 */
public interface ClientGpsService extends Service {

    public boolean isAvailable();

    public GpsDeviceService getDevice();
}
