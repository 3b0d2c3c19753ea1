package com.telrebex.common.core.bl.comm;

/**
 * Base of the sessions. Session type 1 is a plain TCP session whose client polls (reconnects
 * itself); the other types come from a native push notifier.
 */
public abstract class CMSessionConstants
{
    protected CMSessionConstants()
    {
    }

    public static String toStringType(byte sessType)
    {
        return (sessType == 1) ? "TCP" : "PUSH(" + sessType + ")";
    }
}
