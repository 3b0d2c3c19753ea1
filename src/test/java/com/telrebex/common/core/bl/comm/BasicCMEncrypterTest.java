/*
 * Pairs a client BasicCMEncrypter, built with the server's RSA public key and its own two 16-byte
 * keys and 32-byte MAC secret, with a server encrypter built from the private key. The client's
 * packed keys reach the server through setPeerKeys; after that, each end decrypts the other's
 * session traffic and checks the other's MACs. Helpers push bytes through the encrypt, decrypt and
 * getMacAppender stream wrappers. Both RSA key pairs are made once per class, since generating
 * 2048-bit keys is slow.
 */
package com.telrebex.common.core.bl.comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.encryption.AppendMacOutputStream;
import com.telrebex.common.core.bl.encryption.EncryptionManagerConstants;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.encryption.UnsupportedEncryptionTypeException;
import com.telrebex.common.toolkit.bl.io.ByteArrayInputStream;
import com.telrebex.common.toolkit.bl.io.ByteArrayOutputStream;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

/**
 * Client and server encrypters: what one end encrypts only the other end decrypts, and MACs are
 * checked.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicCMEncrypterTest
{
    /**
     * Type codes passed to encrypt and decrypt; HMAC is the MAC kind given to the client and to
     * setPeerKeys.
     */
    private static final byte SESSION = EncryptionManagerConstants.ENCRYPTION_SESSION;
    private static final byte RSA = EncryptionManagerConstants.ENCRYPTION_RSA2048;
    private static final byte HMAC = EncryptionManagerConstants.MAC_HMAC_SHA256;

    private static KeyPair s_server;
    private static KeyPair s_other;

    @BeforeClass
    public static void makeKeys() throws Exception
    {
        final KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        s_server = g.generateKeyPair();
        // A second key pair of the same size, used only to show that the wrong private key fails.
        s_other = g.generateKeyPair();
    }

    private static byte[] random(int n)
    {
        final byte[] b = new byte[n];
        new SecureRandom().nextBytes(b);
        return b;
    }

    private static BasicCMEncrypter client(byte[] send, byte[] recv, byte[] secret) throws Exception
    {
        // Only the public key goes into the client; the server learns the session material through
        // getPackedKeys.
        return new BasicCMEncrypter(RSA, s_server.getPublic(), HMAC, send, recv, secret);
    }

    private static byte[] encrypt(CMEncrypter e, byte type, byte[] data) throws Exception
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final OutputStream enc = e.encrypt(type, out);
        enc.write(data, 0, data.length);
        // The wrapper is closed before toByteArray so that its output is complete when read.
        enc.close();
        return out.toByteArray();
    }

    private static byte[] decrypt(CMEncrypter e, byte type, byte[] data) throws Exception
    {
        final InputStream in = e.decrypt(type, new ByteArrayInputStream(data));
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int c;
        // Reads one byte at a time until -1, so the whole decrypted stream is drained.
        while ((c = in.read()) != -1)
        {
            out.write(c);
        }
        return out.toByteArray();
    }

    private static byte[] withMac(CMEncrypter e, byte[] packet) throws Exception
    {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final AppendMacOutputStream mac = e.getMacAppender();
        // The appender gets its sink before any write; closing it appends the MAC after the packet
        // bytes.
        mac.setSink(out);
        mac.write(packet, 0, packet.length);
        mac.close();
        return out.toByteArray();
    }

    @Test
    public void eachDirectionDecryptsWithThePeersKeysOnly() throws Exception
    {
        final byte[] send = random(16);
        final byte[] recv = random(16);
        final byte[] secret = random(32);
        final BasicCMEncrypter client = client(send, recv, secret);
        final BasicCMEncrypter server = new BasicCMEncrypter(s_server.getPrivate());
        final byte[] text = "START body with the session keys".getBytes("UTF-8");

        final byte[] start = encrypt(client, RSA, text);
        // The RSA body needs only the server's private key; the server has no session keys yet.
        assertArrayEquals(text, decrypt(server, RSA, start));
        try
        {
            // The same ciphertext under a different private key raises EncryptionException instead
            // of returning wrong bytes.
            decrypt(new BasicCMEncrypter(s_other.getPrivate()), RSA, start);
            fail("decrypted with another private key");
        }
        catch (EncryptionException expected)
        {
        }

        // From here on the server holds the client's keys, so SESSION traffic works in both
        // directions.
        server.setPeerKeys(RSA, HMAC, client.getPackedKeys());
        final byte[] data = random(5000);
        final byte[] up = encrypt(client, SESSION, data);
        // Bytes 16 onward of the ciphertext differ from the plaintext, showing the body is really
        // transformed; the first 16 bytes are left out of the comparison.
        assertFalse(java.util.Arrays.equals(data, java.util.Arrays.copyOfRange(up, 16, 16 + data.length)));
        assertArrayEquals(data, decrypt(server, SESSION, up));
        assertArrayEquals(data, decrypt(client, SESSION, encrypt(server, SESSION, data)));
        // Type NONE still passes through both helpers and round-trips the data.
        assertArrayEquals(data, decrypt(server, EncryptionManagerConstants.ENCRYPTION_NONE, encrypt(client, EncryptionManagerConstants.ENCRYPTION_NONE, data)));

        final BasicCMEncrypter keyless = new BasicCMEncrypter();
        // An encrypter made with no keys reports no symmetric keys, and SESSION encryption on it
        // throws.
        assertFalse(keyless.hasSymmetricKeys());
        try
        {
            encrypt(keyless, SESSION, data);
            fail("encrypted without keys");
        }
        catch (EncryptionException expected)
        {
        }
        try
        {
            // A type code the encrypter does not handle raises UnsupportedEncryptionTypeException,
            // which is kept apart from the key error above.
            encrypt(client, (byte)5, data);
            fail("unknown type accepted");
        }
        catch (UnsupportedEncryptionTypeException expected)
        {
        }
    }

    @Test
    public void packetsWithABadMacAreRefused() throws Exception
    {
        final byte[] secret = random(32);
        final BasicCMEncrypter client = client(random(16), random(16), secret);
        final BasicCMEncrypter server = new BasicCMEncrypter(s_server.getPrivate());
        server.setPeerKeys(RSA, HMAC, client.getPackedKeys());
        final byte[] packet = random(300);

        final byte[] signed = withMac(client, packet);
        // Each end checks MACs appended by the other, the server using the secret it got from the
        // packed keys.
        assertTrue(server.checkMac(signed));
        assertTrue(client.checkMac(withMac(server, packet)));

        final byte[] tamperedData = signed.clone();
        // Flipping one bit at index 10, inside the 300-byte packet, must fail the check.
        tamperedData[10] ^= 1;
        assertFalse(server.checkMac(tamperedData));
        final byte[] tamperedMac = signed.clone();
        // Flipping the last byte changes the appended MAC itself.
        tamperedMac[signed.length - 1] ^= 1;
        assertFalse(server.checkMac(tamperedMac));
        // A packet with no MAC appended is refused as well.
        assertFalse(server.checkMac(packet));
        // A MAC made by a client with a different random secret fails against the server's stored
        // secret.
        assertFalse(server.checkMac(withMac(client(random(16), random(16), random(32)), packet)));

        final BasicCMEncrypter keyless = new BasicCMEncrypter();
        // Without a secret, checkMac returns false while getMacAppender throws
        // EncryptionException.
        assertFalse(keyless.checkMac(signed));
        try
        {
            keyless.getMacAppender();
            fail("MAC without secret");
        }
        catch (EncryptionException expected)
        {
        }
    }
}
