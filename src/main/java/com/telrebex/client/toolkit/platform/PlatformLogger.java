package com.telrebex.client.toolkit.platform;

/**
 * Receives what the platform prints about errors (stack traces), besides standard error.
 */
public interface PlatformLogger {

    /**
     * @param text the text to print
     * @param error true when it is an error
     */
    public void print(String text, boolean error);
}
