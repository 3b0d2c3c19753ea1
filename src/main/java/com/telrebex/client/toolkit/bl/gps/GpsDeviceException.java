package com.telrebex.client.toolkit.bl.gps;

import com.telrebex.client.toolkit.bl.ClientException;

/**
 * The GPS device could not be reached.
 */
public class GpsDeviceException extends ClientException {

    private static final long serialVersionUID = 1L;

    public GpsDeviceException(int errorCode) {
        super(errorCode);
    }
}
