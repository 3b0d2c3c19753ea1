/*
 * Base for socket options: subclasses must answer isPushEnabled, while the ping, defaults, network
 * and per-URL queries return false and dispose does nothing unless overridden.
 */
package com.telrebex.common.toolkit.bl.comm;

public abstract class SocketOptions
{
    public abstract boolean isPushEnabled();

    public boolean isPingRequired()
    {
        return false;
    }

    public boolean areDefaultsInvalid() //NOPMD
    {
        return false;
    }

    public boolean isNetworkCouldBeEnabled()
    {
        return false;
    }

    public boolean isNetworkCouldBeEnabledFor(String url)
    {
        return false;
    }

    public void dispose() {}
}
