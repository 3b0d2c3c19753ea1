package com.telrebex.client.core.services.gps;

import com.telrebex.client.core.bl.ClientImpl;
import com.telrebex.client.toolkit.bl.gps.GpsDeviceService;
import com.telrebex.client.toolkit.platform.ClientPlatform;
import com.telrebex.client.toolkit.services.ClientGpsService;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.services.Service;
import com.telrebex.common.toolkit.services.ServiceFactory;

/**
 * The GPS service over the platform's GPS device, which the platform creates with the service.
 * Without a device (Android's platform has none) the service is not available.
 */
public final class ClientGpsServiceImpl extends AbstractService
        implements ClientGpsService, ServiceFactory {

    private final ClientImpl m_client;
    private final GpsDeviceService m_device;

    public ClientGpsServiceImpl(ClientImpl client) {
        super("GPS Service");
        m_client = client;
        m_device = ClientPlatform.createGps();
    }

    public Service create() {
        return this;
    }

    public ClientImpl getClient() {
        return m_client;
    }

    public boolean isAvailable() {
        return m_device != null;
    }

    public GpsDeviceService getDevice() {
        return m_device;
    }
}
