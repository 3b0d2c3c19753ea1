package com.telrebex.common.core.bl.encryption;

import com.telrebex.common.toolkit.bl.encryption.EncryptionException;

/**
 * The server's signed key is missing, malformed, of the wrong type or not signed by the root key;
 * or the root key needed to check it is missing.
 */
public class InvalidSignedKeyException extends EncryptionException
{
    public InvalidSignedKeyException(String message)
    {
        super(message);
    }

    public InvalidSignedKeyException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public InvalidSignedKeyException(Throwable cause)
    {
        super(cause);
    }
}
