package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;

/**
 * A packet header carries a protocol version this side does not speak (bounce 65642).
 */
public class CMPacketVersionException extends CMException
{
    public CMPacketVersionException(byte nVersion)
    {
        super("Unsupported protocol version: " + nVersion);
    }
}
