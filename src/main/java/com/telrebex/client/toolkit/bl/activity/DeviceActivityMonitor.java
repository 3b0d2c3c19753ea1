package com.telrebex.client.toolkit.bl.activity;

/**
 * Tells when the user last used the device, for the inactivity timeout.
 */
public interface DeviceActivityMonitor {

    /**
     * @return the time of the last user activity, in milliseconds as Platform.getCurrentTime
     */
    public long getLastActivityTime();
}
