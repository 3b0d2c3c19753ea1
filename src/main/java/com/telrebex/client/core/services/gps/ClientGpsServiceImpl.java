/*
 * Provides a GPS service that is also its own factory. create returns this same instance, so every
 * request for the service gets one object.
 */
package com.telrebex.client.core.services.gps;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.toolkit.services.ClientGpsService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * The GPS service of a client.
 */
public final class ClientGpsServiceImpl extends AbstractService
        implements ClientGpsService, ServiceFactory {

    public ClientGpsServiceImpl(ClientImpl client) {
        super("GPS Service");
    }

    public Service create() {
        return this;
    }
}
