package com.telrebex.common.toolkit.bl.encryption;

import com.telrebex.common.toolkit.bl.WrappedException;

/**
 * Failure to encrypt, decrypt or authenticate data, or to handle a key.
 */
public class EncryptionException extends WrappedException
{
    /**
     * A failure named by its error code, e.g. ERR_ENCRYPTION_INVALID_PASSWORD.
     */
    public EncryptionException(int errorCode)
    {
        super(errorCode);
    }

    public EncryptionException(String message)
    {
        super(message, null);
    }

    public EncryptionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public EncryptionException(Throwable cause)
    {
        super(cause);
    }
}
