package com.telrebex.client.toolkit.services.log;

import com.telrebex.common.toolkit.services.LogService;

/**
 * The client's log service.
 */
public interface ClientLogService extends LogService {
}
