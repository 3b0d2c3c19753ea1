package com.telrebex.common.core.messages;

import com.telrebex.common.core.bl.comm.MessageRegistry;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.core.messages.auth.RequestKeyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyMessage2;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage;
import com.telrebex.common.core.messages.auth.RequestKeyReplyMessage2;

/**
 * The message registry of client and auth server. The key request and its reply travel in the
 * clear and without MAC, since the client has no server key yet (the signed key is checked
 * against the root key instead). Every other message of a securely started session is encrypted
 * with the session keys (type 4) and ends with a MAC; it cannot be sent on a session without keys.
 */
public final class BasicLoginMessageRegistry implements MessageRegistry
{
    public byte getEncryptType(int msgID, boolean bSecureStart, byte publicEncryptionType)
    {
        if (isKeyExchange(msgID) || !bSecureStart || (publicEncryptionType == EncryptionManagerConstants.ENCRYPTION_NONE))
        {
            return EncryptionManagerConstants.ENCRYPTION_NONE;
        }
        return EncryptionManagerConstants.ENCRYPTION_SESSION;
    }

    public boolean hasMAC(int msgID, boolean bSecureStart)
    {
        return bSecureStart && !isKeyExchange(msgID);
    }

    private static boolean isKeyExchange(int msgID)
    {
        return (msgID == RequestKeyMessage.MSG_ID) || (msgID == RequestKeyReplyMessage.MSG_ID)
            || (msgID == RequestKeyMessage2.MSG_ID) || (msgID == RequestKeyReplyMessage2.MSG_ID);
    }
}
