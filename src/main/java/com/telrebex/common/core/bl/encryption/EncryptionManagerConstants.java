package com.telrebex.common.core.bl.encryption;

/**
 * Encryption and MAC types of the communication layer.
 * <ul>
 * <li>0 NONE: no encryption.</li>
 * <li>4 SESSION: AES-128/CBC/PKCS5 with the sender's 16-byte session key; the stream starts with
 * a random 16-byte IV.</li>
 * <li>6 RSA2048: a random AES-128 key, wrapped with the server's RSA-2048 public key
 * (OAEP, SHA-256 and MGF1/SHA-256), then AES-128/CBC/PKCS5 with it: the stream is the wrapped key's
 * length (2 bytes, big-endian), the wrapped key, a random 16-byte IV and the ciphertext.</li>
 * </ul>
 * MAC types: 0 NONE, 3 HMAC-SHA256 (32 bytes) keyed with the 32-byte session secret.
 */
public class EncryptionManagerConstants
{
    public static final byte ENCRYPTION_NONE = 0;
    public static final byte ENCRYPTION_SESSION = 4;
    public static final byte ENCRYPTION_RSA2048 = 6;

    public static final byte MAC_NONE = 0;
    public static final byte MAC_HMAC_SHA256 = 3;

    public static String toStringEncryptionType(byte type)
    {
        switch (type)
        {
        case ENCRYPTION_NONE:    return "NONE";
        case ENCRYPTION_SESSION: return "SESSION";
        case ENCRYPTION_RSA2048: return "RSA2048";
        default:                 return "?(" + type + ")";
        }
    }

    public static String toStringMacType(byte type)
    {
        switch (type)
        {
        case MAC_NONE:        return "NONE";
        case MAC_HMAC_SHA256: return "HMAC-SHA256";
        default:              return "?(" + type + ")";
        }
    }

    /**
     * The length in bytes of a MAC of the type; 0 for none or an unknown type.
     */
    public static int getMacSize(byte type)
    {
        return (type == MAC_HMAC_SHA256) ? 32 : 0;
    }
}
