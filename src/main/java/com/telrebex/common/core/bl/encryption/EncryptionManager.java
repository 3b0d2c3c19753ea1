package com.telrebex.common.core.bl.encryption;

import com.telrebex.common.toolkit.bl.encryption.EncryptionException;

import java.security.PublicKey;

/**
 * The client's keys: the server key signed by the root key (the "auth signed key"), which the
 * START packet encrypts the session keys with, and the making of the session keys and secret.
 */
public interface EncryptionManager
{
    /**
     * The encryption type of the START packet (EncryptionManagerConstants.ENCRYPTION_*), which is
     * also the type of server key the client asks for.
     */
    byte getPublicEncryptionType();

    /**
     * The MAC type of the sessions (EncryptionManagerConstants.MAC_*).
     */
    byte getMacType();

    boolean hasAuthSignedKey();

    /**
     * Checks the signed key against the root key and keeps it. A key that fails the check is
     * refused and the one held before stays.
     */
    void setAuthSignedKey(byte[] signedKey) throws InvalidSignedKeyException;

    /**
     * The server's public key from the checked signed key.
     */
    PublicKey getAuthPublicKey() throws EncryptionException;

    int getSessionKeySize();

    int getSessionSecretSize();

    /**
     * Fills the array with a new random session key.
     */
    void generateSessionKey(byte[] key);

    /**
     * Fills the array with a new random MAC secret.
     */
    void generateSessionSecret(byte[] secret);

    /**
     * True when only weak (export-grade) ciphers are available, which limits the data store
     * encryption types.
     */
    boolean isWeakEncryption();
}
