package com.telrebex.common.core.bl.comm;

/**
 * Base of the channel implementations. The results of CMChannel.receive() are -1 (closed by the
 * peer), 0 (packet incomplete) and the packet length.
 */
public abstract class CMChannelConstants
{
    protected CMChannelConstants()
    {
    }
}
