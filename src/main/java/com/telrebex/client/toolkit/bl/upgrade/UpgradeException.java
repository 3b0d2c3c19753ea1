package com.telrebex.client.toolkit.bl.upgrade;

import com.telrebex.client.toolkit.bl.ClientException;

/**
 * The upgrade service failed, or was asked for something while not available.
 */
public class UpgradeException extends ClientException {

    private static final long serialVersionUID = 1L;

    public UpgradeException(int errorCode) {
        super(errorCode);
    }

    public UpgradeException(Throwable cause) {
        super(cause);
    }
}
