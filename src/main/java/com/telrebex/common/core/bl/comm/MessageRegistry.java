package com.telrebex.common.core.bl.comm;

/**
 * How the messages of each ID are protected on the wire. Both ends must use the same registry.
 */
public interface MessageRegistry
{
    /**
     * The encryption type of a DATA packet carrying the message, given whether the session
     * started securely and the session's public encryption type (0 when it has no keys).
     */
    byte getEncryptType(int msgID, boolean bSecureStart, byte publicEncryptionType);

    /**
     * Whether a DATA packet carrying the message ends with a MAC.
     */
    boolean hasMAC(int msgID, boolean bSecureStart);
}
