/*
 * encrypt and decrypt choose a scheme by type byte, write or read that scheme's header in clear,
 * and return a stream that runs AES-CBC over the rest of the packet. The session header is an IV;
 * the public-key header is a length-prefixed RSA-wrapped one-time AES key followed by an IV.
 * Session keys arrive in the client constructor or, on a server, through setPeerKeys after the
 * START is read. setKeys checks them and builds the MAC that checkMac uses, while getMacAppender
 * makes a new MAC for each outgoing packet. close wipes the keys, so later session-type calls fail
 * in checkKeys.
 */
package com.telrebex.common.core.bl.comm;

import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.encryption.UnsupportedEncryptionTypeException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypter of both ends of a session (EncryptionManagerConstants types).
 * <p>
 * A client encrypter holds the server's public key and the session keys it made: it encrypts the
 * START with the public key (type 6), its DATA with its send key (type 4) and reads the server's
 * DATA with its receive key. A server encrypter holds the server's private key, reads the START
 * with it and then takes the client's keys from the START (setPeerKeys), swapped: it sends with the
 * client's receive key and reads with the client's send key. Both MAC their packets with the
 * shared secret. An encrypter without keys only passes type 0.
 * <p>
 * The packed session keys (StartPacket3) are three byte strings, each preceded by its length as one
 * byte: send key, receive key, secret (from the client's point of view).
 */
public class BasicCMEncrypter implements CMEncrypter
{
    /** Session key length in bytes (AES-128). */
    public static final int SESSION_KEY_SIZE = 16;
    /** MAC secret length in bytes. */
    public static final int SESSION_SECRET_SIZE = 32;

    /**
     * PKCS#5 padding always adds at least one byte, so a 20-byte payload encrypts to 32 bytes and
     * a 32-byte payload to 48; IV_SIZE equals the AES block size.
     */
    private static final String SESSION_CIPHER = "AES/CBC/PKCS5Padding";
    /**
     * OAEP parameters come from oaep(), which sets SHA-256 for the digest and for MGF1; both ends
     * must init with the same spec or unwrapping fails.
     */
    private static final String PUBLIC_CIPHER = "RSA/ECB/OAEPPadding";
    private static final String MAC_ALGORITHM = "HmacSHA256";
    private static final int IV_SIZE = 16;

    /**
     * Source of every IV and of each one-time key that encrypt wraps with RSA.
     */
    private final SecureRandom m_random = new SecureRandom();
    private final PublicKey m_publicKey;
    private final PrivateKey m_privateKey;
    /**
     * Reported by getPublicEncryptionType; on a client it is also the only public-key type encrypt
     * accepts. It stays 0 until a constructor or setPeerKeys sets it.
     */
    private byte m_pubType;
    private byte m_macType;
    private byte[] m_sendKey;
    private byte[] m_recvKey;
    /**
     * Serves as the has-keys flag: hasSymmetricKeys tests only this field, so setKeys and close
     * set and clear it together with both AES keys.
     */
    private byte[] m_secret;
    /**
     * One MAC reused for every incoming packet; doFinal in checkMac resets it, and the
     * synchronized methods keep calls from overlapping.
     */
    private Mac m_checkMac;

    /**
     * An encrypter without keys (public type 0, no MAC).
     */
    public BasicCMEncrypter()
    {
        // With no keys at all, encrypt and decrypt accept only type none; the session and
        // public-key types throw.
        m_publicKey = null;
        m_privateKey = null;
    }

    /**
     * A client encrypter: the server's public key of type pubType and the session keys.
     */
    public BasicCMEncrypter(byte pubType, PublicKey serverKey, byte macType, byte[] sendKey, byte[] recvKey, byte[] secret) throws EncryptionException
    {
        // setKeys throws on an unsupported MAC type or wrong key sizes, so construction fails
        // instead of leaving a half-keyed client.
        m_publicKey = serverKey;
        m_privateKey = null;
        m_pubType = pubType;
        setKeys(macType, sendKey, recvKey, secret);
    }

    /**
     * A server encrypter: reads START packets encrypted for the private key; keys come with
     * setPeerKeys.
     */
    public BasicCMEncrypter(PrivateKey privateKey)
    {
        // m_secret stays null until setPeerKeys succeeds, so session-type traffic throws "No
        // session keys" until then.
        m_publicKey = null;
        m_privateKey = privateKey;
    }

    /**
     * Server side: takes the types and the packed keys of the client's START (packed null for a
     * START without keys).
     */
    public void setPeerKeys(byte pubType, byte macType, byte[] packedKeys) throws EncryptionException
    {
        m_pubType = pubType;
        if (packedKeys == null)
        {
            // Without keys the MAC type becomes none, whatever the START announced, and the
            // symmetric keys stay unset.
            m_macType = EncryptionManagerConstants.MAC_NONE;
            return;
        }
        final byte[][] keys = unpackKeys(packedKeys);
        // Swapped so that each side sends with the key the other reads with: the client's receive
        // key (keys[1]) becomes this side's send key and its send key (keys[0]) the receive key.
        // The secret is shared unchanged.
        setKeys(macType, keys[1], keys[0], keys[2]);
    }

    /**
     * The packed form of the keys as the START carries them.
     */
    public static byte[] packKeys(byte[] sendKey, byte[] recvKey, byte[] secret)
    {
        // One length byte per key plus the key bytes: 16, 16 and 32 bytes pack to 3 + 64 = 67.
        // Each length must fit in one byte (0..255).
        final byte[] packed = new byte[3 + sendKey.length + recvKey.length + secret.length];
        int pos = 0;
        final byte[][] keys = { sendKey, recvKey, secret };
        for (int i = 0; i < keys.length; i++)
        {
            packed[pos++] = (byte)keys[i].length;
            System.arraycopy(keys[i], 0, packed, pos, keys[i].length);
            pos += keys[i].length;
        }
        return packed;
    }

    /**
     * Reverses packKeys and fails when a length byte, or the bytes it announces, would run past
     * the array. Bytes after the third string are not read.
     */
    private static byte[][] unpackKeys(byte[] packed) throws EncryptionException
    {
        final byte[][] keys = new byte[3][];
        int pos = 0;
        for (int i = 0; i < keys.length; i++)
        {
            if (pos >= packed.length)
            {
                throw new EncryptionException("Truncated session keys");
            }
            // Masked so the length is read unsigned: 0x80 gives 128, not -128.
            final int length = packed[pos++] & 0xFF;
            if (pos + length > packed.length)
            {
                throw new EncryptionException("Truncated session keys");
            }
            keys[i] = Arrays.copyOfRange(packed, pos, pos + length);
            pos += length;
        }
        return keys;
    }

    private void setKeys(byte macType, byte[] sendKey, byte[] recvKey, byte[] secret) throws EncryptionException
    {
        // Only HMAC-SHA256 is accepted, so any other type, including none, throws before any field
        // changes.
        if (macType != EncryptionManagerConstants.MAC_HMAC_SHA256)
        {
            throw new UnsupportedEncryptionTypeException(EncryptionManagerConstants.toStringMacType(macType));
        }
        if ((sendKey.length != SESSION_KEY_SIZE) || (recvKey.length != SESSION_KEY_SIZE) || (secret.length != SESSION_SECRET_SIZE))
        {
            throw new EncryptionException("Bad session key sizes");
        }
        m_macType = macType;
        // Copies are kept, so wiping them in close leaves the caller's arrays untouched.
        m_sendKey = sendKey.clone();
        m_recvKey = recvKey.clone();
        m_secret = secret.clone();
        // Must follow the assignment of m_secret, because createMac keys the MAC with it.
        m_checkMac = createMac();
    }

    /**
     * The packed keys from the sender's point of view; null without keys.
     */
    protected byte[] getPackedKeys()
    {
        // Packed in this side's own order; on a server, send and receive therefore come out
        // swapped relative to the client's START.
        return hasSymmetricKeys() ? packKeys(m_sendKey, m_recvKey, m_secret) : null;
    }

    public byte getPublicEncryptionType()
    {
        return m_pubType;
    }

    public byte getMacType()
    {
        return m_macType;
    }

    public synchronized boolean hasSymmetricKeys()
    {
        return m_secret != null;
    }

    public synchronized OutputStream encrypt(byte type, OutputStream out) throws EncryptionException
    {
        try
        {
            switch (type)
            {
            case EncryptionManagerConstants.ENCRYPTION_NONE:
                // The caller's stream is returned as is, so closing the result closes it directly.
                return out;

            case EncryptionManagerConstants.ENCRYPTION_SESSION:
            {
                checkKeys();
                // A new random IV is written in clear before the ciphertext for each stream, so
                // two equal packets do not encrypt alike.
                final byte[] iv = randomBytes(IV_SIZE);
                out.write(iv, 0, iv.length);
                return new CipherOutput(sessionCipher(Cipher.ENCRYPT_MODE, m_sendKey, iv), out);
            }

            case EncryptionManagerConstants.ENCRYPTION_RSA2048:
            {
                // Only a client holding the server's public key may use this type, and only the
                // type it was built with.
                if ((m_publicKey == null) || (type != m_pubType))
                {
                    throw new EncryptionException("No public key for " + EncryptionManagerConstants.toStringEncryptionType(type));
                }
                // Header: the wrapped key's length as two big-endian bytes, then the wrapped key,
                // then the IV. For a 2048-bit RSA key the wrapped key is 256 bytes, and the length
                // is written as 0x01 0x00.
                final byte[] key = randomBytes(SESSION_KEY_SIZE);
                final Cipher wrap = Cipher.getInstance(PUBLIC_CIPHER);
                wrap.init(Cipher.ENCRYPT_MODE, m_publicKey, oaep());
                final byte[] wrapped = wrap.doFinal(key);
                final byte[] iv = randomBytes(IV_SIZE);
                out.write(wrapped.length >> 8);
                out.write(wrapped.length);
                out.write(wrapped, 0, wrapped.length);
                out.write(iv, 0, iv.length);
                return new CipherOutput(sessionCipher(Cipher.ENCRYPT_MODE, key, iv), out);
            }

            default:
                throw new UnsupportedEncryptionTypeException(EncryptionManagerConstants.toStringEncryptionType(type));
            }
        }
        catch (GeneralSecurityException e)
        {
            // Crypto and stream failures are both wrapped, so callers catch a single checked type.
            throw new EncryptionException("Cannot encrypt", e);
        }
        catch (IOException e)
        {
            throw new EncryptionException("Cannot encrypt", e);
        }
    }

    public synchronized InputStream decrypt(byte type, InputStream in) throws EncryptionException
    {
        try
        {
            switch (type)
            {
            case EncryptionManagerConstants.ENCRYPTION_NONE:
                return in;

            case EncryptionManagerConstants.ENCRYPTION_SESSION:
            {
                checkKeys();
                final byte[] iv = new byte[IV_SIZE];
                // The IV is read in the same place encrypt wrote it; a header cut short fails here
                // and is reported as EncryptionException.
                in.readFully(iv);
                return new CipherInput(sessionCipher(Cipher.DECRYPT_MODE, m_recvKey, iv), in);
            }

            case EncryptionManagerConstants.ENCRYPTION_RSA2048:
            {
                if (m_privateKey == null)
                {
                    throw new EncryptionException("No private key for " + EncryptionManagerConstants.toStringEncryptionType(type));
                }
                // Reads the length that encrypt wrote: 0x01 0x00 gives 256. If the first byte is
                // missing, high is negative. If the second is missing, OR-ing with -1 gives -1,
                // which the length check also rejects.
                final int high = in.read();
                final int length = (high << 8) | in.read();
                if ((high < 0) || (length <= 0))
                {
                    throw new EncryptionException("Bad wrapped key");
                }
                final byte[] wrapped = new byte[length];
                in.readFully(wrapped);
                final byte[] iv = new byte[IV_SIZE];
                in.readFully(iv);
                final Cipher unwrap = Cipher.getInstance(PUBLIC_CIPHER);
                unwrap.init(Cipher.DECRYPT_MODE, m_privateKey, oaep());
                // Unwrapping returns the one-time AES key. A wrong private key or a damaged
                // wrapped key throws GeneralSecurityException, which becomes EncryptionException.
                return new CipherInput(sessionCipher(Cipher.DECRYPT_MODE, unwrap.doFinal(wrapped), iv), in);
            }

            default:
                throw new UnsupportedEncryptionTypeException(EncryptionManagerConstants.toStringEncryptionType(type));
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new EncryptionException("Cannot decrypt", e);
        }
        catch (IOException e)
        {
            throw new EncryptionException("Cannot decrypt", e);
        }
    }

    public synchronized AppendMacOutputStream getMacAppender() throws EncryptionException
    {
        checkKeys();
        // A new MAC for each call, so appenders for different packets never share state with each
        // other or with m_checkMac.
        return new AppendMacOutputStream(createMac());
    }

    /**
     * False also when this encrypter has no MAC secret or the packet is shorter than a MAC.
     */
    public synchronized boolean checkMac(byte[] packet)
    {
        if (m_checkMac == null)
        {
            return false;
        }
        // The last getMacSize bytes are the tag over everything before them. With a 32-byte
        // HMAC-SHA256 tag, a 100-byte packet has n = 68 bytes of data.
        final int n = packet.length - EncryptionManagerConstants.getMacSize(m_macType);
        if (n < 0)
        {
            return false;
        }
        m_checkMac.update(packet, 0, n);
        final byte[] expected = m_checkMac.doFinal();
        // MessageDigest.isEqual compares the tag without stopping at the first differing byte.
        return MessageDigest.isEqual(expected, Arrays.copyOfRange(packet, n, packet.length));
    }

    public synchronized void close()
    {
        // After close, hasSymmetricKeys is false and checkMac returns false. The public key and
        // the type bytes stay, so a client can still encrypt with the public-key type.
        wipe(m_sendKey);
        wipe(m_recvKey);
        wipe(m_secret);
        m_sendKey = null;
        m_recvKey = null;
        m_secret = null;
        m_checkMac = null;
    }

    private void checkKeys() throws EncryptionException
    {
        if (!hasSymmetricKeys())
        {
            throw new EncryptionException("No session keys");
        }
    }

    private Mac createMac() throws EncryptionException
    {
        try
        {
            final Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(new SecretKeySpec(m_secret, MAC_ALGORITHM));
            return mac;
        }
        catch (GeneralSecurityException e)
        {
            throw new EncryptionException("Cannot create MAC", e);
        }
    }

    private byte[] randomBytes(int n)
    {
        final byte[] bytes = new byte[n];
        m_random.nextBytes(bytes);
        return bytes;
    }

    private static Cipher sessionCipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException
    {
        final Cipher cipher = Cipher.getInstance(SESSION_CIPHER);
        // With the 16-byte keys that setKeys requires, this is AES-128.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static OAEPParameterSpec oaep()
    {
        return new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
    }

    private static void wipe(byte[] key)
    {
        if (key != null)
        {
            Arrays.fill(key, (byte)0);
        }
    }

    /**
     * Encrypts into the sink; close() writes the final block and closes the sink.
     */
    private static final class CipherOutput extends OutputStream
    {
        private final Cipher m_cipher;
        private final OutputStream m_sink;
        private boolean m_bClosed;

        CipherOutput(Cipher cipher, OutputStream sink)
        {
            m_cipher = cipher;
            m_sink = sink;
        }

        public void write(int b) throws IOException
        {
            write(new byte[] { (byte)b }, 0, 1);
        }

        public void write(byte[] b, int off, int len) throws IOException
        {
            // update can return null, or fewer bytes than it was given, while it holds a partial
            // block; those bytes leave in a later write or in close.
            final byte[] out = m_cipher.update(b, off, len);
            if (out != null)
            {
                m_sink.write(out, 0, out.length);
            }
        }

        public void close() throws IOException
        {
            if (!m_bClosed)
            {
                // Set first, so repeated close calls do nothing.
                m_bClosed = true;
                try
                {
                    // Writes the final padded block; a stream closed with no writes still yields
                    // one 16-byte block of padding.
                    final byte[] out = m_cipher.doFinal();
                    m_sink.write(out, 0, out.length);
                }
                catch (GeneralSecurityException e)
                {
                    throw new IOException("Cannot encrypt", e);
                }
                m_sink.close();
            }
        }
    }

    /**
     * Decrypts the source up to its end; a bad final block (wrong key, damaged data) fails the
     * read.
     */
    private static final class CipherInput extends InputStream
    {
        private final Cipher m_cipher;
        private final InputStream m_source;
        private final byte[] m_in = new byte[4096];
        /**
         * Decrypted bytes not yet returned; m_outPos is the next one to hand out.
         */
        private byte[] m_out;
        private int m_outPos;
        private boolean m_bDone;

        CipherInput(Cipher cipher, InputStream source)
        {
            m_cipher = cipher;
            m_source = source;
        }

        public int read() throws IOException
        {
            final byte[] b = new byte[1];
            // Masked so the byte 0xFF returns 255 rather than the end marker -1.
            return (read(b, 0, 1) < 0) ? -1 : (b[0] & 0xFF);
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            if (len == 0)
            {
                return 0;
            }
            // Loops because update may return null or an empty array while a block is incomplete.
            // It stops when there is output, or once the source has ended and doFinal has been
            // taken.
            while ((m_out == null) || (m_outPos >= m_out.length))
            {
                if (m_bDone)
                {
                    return -1;
                }
                fill();
            }
            // Returns only what is buffered, which can be fewer bytes than len.
            final int n = Math.min(len, m_out.length - m_outPos);
            System.arraycopy(m_out, m_outPos, b, off, n);
            m_outPos += n;
            return n;
        }

        private void fill() throws IOException
        {
            final int n = m_source.read(m_in, 0, m_in.length);
            try
            {
                if (n < 0)
                {
                    // Set before doFinal so that, once the final bytes have been read, later reads
                    // return -1. Padding is checked and removed only here, at the end of the
                    // source.
                    m_bDone = true;
                    m_out = m_cipher.doFinal();
                }
                else
                {
                    m_out = m_cipher.update(m_in, 0, n);
                }
            }
            catch (GeneralSecurityException e)
            {
                throw new IOException("Cannot decrypt", e);
            }
            m_outPos = 0;
        }

        public void close() throws IOException
        {
            // Closing early skips doFinal, so the padding of unread data is never checked.
            m_source.close();
        }
    }
}
