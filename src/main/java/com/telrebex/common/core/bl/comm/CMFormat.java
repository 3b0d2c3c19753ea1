package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.platform.Platform;

/**
 * Text forms used in the communication logs.
 */
public final class CMFormat
{
    private CMFormat()
    {
    }

    /**
     * Sequence numbers are 16-bit and shown unsigned: (short)-1 is "65535".
     */
    public static String toStringSeqNo(short sn)
    {
        return Platform.toString(sn & 0xFFFF);
    }

    public static String toStringGSID(int gsid)
    {
        return "0x" + Platform.toHexString(gsid);
    }

    /**
     * The exception's class name without its package, and its message.
     */
    public static String toStringTerse(Throwable t)
    {
        if (t == null)
        {
            return "null";
        }
        final String name = t.getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1) + ": " + t.getMessage();
    }
}
