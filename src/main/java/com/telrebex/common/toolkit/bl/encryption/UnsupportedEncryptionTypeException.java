package com.telrebex.common.toolkit.bl.encryption;

/**
 * The named or numbered encryption type is not available here.
 */
public class UnsupportedEncryptionTypeException extends EncryptionException
{
    public UnsupportedEncryptionTypeException(String type)
    {
        super("Unsupported encryption type: " + type);
    }
}
