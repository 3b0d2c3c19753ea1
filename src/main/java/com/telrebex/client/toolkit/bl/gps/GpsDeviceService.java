package com.telrebex.client.toolkit.bl.gps;

/**
 * The platform's GPS device. ClientPlatform.createGps gives null on platforms without one.
 */
public interface GpsDeviceService {
}
