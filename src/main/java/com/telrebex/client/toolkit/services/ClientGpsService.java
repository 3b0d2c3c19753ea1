package com.telrebex.client.toolkit.services;

import com.telrebex.common.toolkit.services.Service;

/**
 * The GPS as a service.
 */
public interface ClientGpsService extends Service {
}
