package com.telrebex.common.toolkit.bl.comm;

/**
 * A send with SendMode.SENDMODE_NO_BLOCK found the session's send window full.
 */
public class CMBlockingException extends CMException
{
    public CMBlockingException()
    {
        super("Send window full");
    }
}
