package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * Encryption and MACs of one session (EncryptionManagerConstants types). Type 0 is no encryption.
 */
public interface CMEncrypter
{
    /**
     * Returns a stream that encrypts what is written to it into out; closing it finishes the
     * encrypted data and closes out.
     */
    OutputStream encrypt(byte type, OutputStream out) throws EncryptionException;

    /**
     * Returns a stream of the data that encrypt wrote into in.
     */
    InputStream decrypt(byte type, InputStream in) throws EncryptionException;

    /**
     * A stream that passes a packet to its sink and appends the packet's MAC when closed.
     */
    AppendMacOutputStream getMacAppender() throws EncryptionException;

    /**
     * True when the packet ends with the right MAC of what comes before it.
     */
    boolean checkMac(byte[] packet);

    /**
     * The type that START packets are encrypted with; 0 when this encrypter has no public key.
     */
    byte getPublicEncryptionType();

    byte getMacType();

    boolean hasSymmetricKeys();

    /**
     * Forgets the keys.
     */
    void close();
}
