package com.telrebex.client.core.services.log;

import com.telrebex.client.toolkit.platform.PlatformLogger;

/**
 * Makes the output of the log service for the URLs of one scheme. The platform registers its
 * factories with the LogServiceImpl; LOGSERVICE$URL names the output.
 */
public interface LogURLFactory {

    /**
     * @return the output for the url, or null when the url is not of this factory's scheme
     */
    public PlatformLogger createLogger(String url);
}
