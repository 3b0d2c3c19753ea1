package com.telrebex.clientvdsc.toolkit.services;

import com.telrebex.common.toolkit.services.Service;

/**
 * The client's own strings (the "&lt;lang&gt;.config" bundle).
 */
public interface ClientStringsService extends Service
{
    /**
     * Returns the string of the given key, formatted with the parameters. A missing key gives
     * "ERR:" followed by the key; no exception is thrown.
     */
    String getClientString(String keyName, Object[] params);
}
