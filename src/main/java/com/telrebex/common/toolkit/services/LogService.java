package com.telrebex.common.toolkit.services;

import com.telrebex.common.toolkit.bl.log.Log;

/**
 * The log as a service: what is printed through it goes to the outputs the service was started
 * with.
 */
public interface LogService extends Log, Service {

    /**
     * Prints the text at the default (information) level.
     */
    public void println(String text);
}
