/*
 * Checks that EncryptionManagerImpl takes a server key only when the root key file's public key
 * verifies its signature, writes an accepted one to the auth key file, and loads it again when a
 * new manager is built. Three key pairs are made once for the whole class; each test gets a fresh
 * temporary folder for the key files. A second test checks that the key files in src/main/assets
 * and stubs/keys belong together.
 */
package com.telrebex.android.core.platform.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telrebex.common.core.bl.encryption.EncryptionLog;
import com.telrebex.common.core.bl.encryption.InvalidSignedKeyException;
import com.telrebex.common.core.bl.encryption.SignedKey;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;
import com.telrebex.common.toolkit.bl.log.Log;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Only a server key signed by the root key is taken, kept in the auth key file, and read back.
 */
public class EncryptionManagerImplTest
{
    private static final byte RSA = 6;
    private static final byte HMAC = 3;

    /**
     * Shared by every test: s_root signs the keys that must be taken, s_otherRoot signs the same
     * server key so that it must be refused.
     */
    private static KeyPair s_root;
    private static KeyPair s_otherRoot;
    private static KeyPair s_server;

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Making 2048-bit RSA pairs is slow, so it is done once per class.
     */
    @BeforeClass
    public static void makeKeys() throws Exception
    {
        final KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        s_root = g.generateKeyPair();
        s_otherRoot = g.generateKeyPair();
        s_server = g.generateKeyPair();
    }

    private static EncryptionLog log()
    {
        // A log that prints nothing, so that refused keys leave no output.
        return new EncryptionLog(new Log()
        {
            public boolean isPrintable(int level) { return false; }
            public void println(String text, int level) { }
            public void println(String text, int level, Throwable t) { }
            public void println(Throwable t, int level) { }
        });
    }

    /**
     * Passes only if setAuthSignedKey throws InvalidSignedKeyException; any other exception
     * propagates and fails the test.
     */
    private static void refuse(EncryptionManagerImpl em, byte[] signedKey)
    {
        try
        {
            em.setAuthSignedKey(signedKey);
            fail("signed key accepted");
        }
        catch (InvalidSignedKeyException expected)
        {
        }
    }

    @Test
    public void onlyKeysSignedByTheRootKeyAreTakenAndKept() throws Exception
    {
        final File root = m_tmp.newFile("root.key");
        Files.write(root.toPath(), s_root.getPublic().getEncoded());
        // Created empty; its length of 0 after the refusals shows that no refused key was written.
        final File auth = m_tmp.newFile("auth.key");

        final EncryptionManagerImpl em = new EncryptionManagerImpl(log(), RSA, HMAC, root.getPath(), auth.getPath());
        assertFalse(em.hasAuthSignedKey());
        try
        {
            em.getAuthPublicKey();
            fail("key without signed key");
        }
        catch (EncryptionException expected)
        {
        }

        final byte[] good = SignedKey.sign(RSA, s_server.getPublic(), s_root.getPrivate());
        final byte[] otherRoot = SignedKey.sign(RSA, s_server.getPublic(), s_otherRoot.getPrivate());
        refuse(em, otherRoot);
        // Signed by the right root but with the type byte 4 in place of RSA, so the type must
        // match the manager's as well as the signature.
        refuse(em, SignedKey.sign((byte)4, s_server.getPublic(), s_root.getPrivate()));
        final byte[] tampered = good.clone();
        // XOR with 1 flips the lowest bit of the byte at index 20; a change of one bit must fail
        // verification.
        tampered[20] ^= 1;
        refuse(em, tampered);
        refuse(em, java.util.Arrays.copyOf(good, good.length - 1));
        refuse(em, null);
        assertFalse(em.hasAuthSignedKey());
        assertEquals(0, auth.length());

        em.setAuthSignedKey(good);
        assertTrue(em.hasAuthSignedKey());
        assertEquals(s_server.getPublic(), em.getAuthPublicKey());
        assertArrayEquals(good, Files.readAllBytes(auth.toPath()));
        // A refused key leaves the accepted one in place: the public key stays the server's.
        refuse(em, otherRoot);
        assertEquals(s_server.getPublic(), em.getAuthPublicKey());

        assertTrue(new EncryptionManagerImpl(log(), RSA, HMAC, root.getPath(), auth.getPath()).hasAuthSignedKey());
        // Overwriting the file with a key signed by the wrong root makes a new manager reject it
        // on load, so the file is verified when read, not only in setAuthSignedKey.
        Files.write(auth.toPath(), otherRoot);
        assertFalse(new EncryptionManagerImpl(log(), RSA, HMAC, root.getPath(), auth.getPath()).hasAuthSignedKey());

        try
        {
            // With no root key file the constructor throws InvalidSignedKeyException.
            new EncryptionManagerImpl(log(), RSA, HMAC, new File(m_tmp.getRoot(), "none.key").getPath(), auth.getPath());
            fail("manager without root key");
        }
        catch (InvalidSignedKeyException expected)
        {
        }
    }

    @Test
    public void committedServerKeysAreSignedByTheShippedRootKey() throws Exception
    {
        // server.signed must verify under the shipped root.key, and server.key must be its private
        // half: a signature made with server.key verifies only under the matching public key.
        final PublicKey root = SignedKey.decodePublicKey(Files.readAllBytes(Paths.get("src/main/assets/root.key")));
        final PublicKey server = SignedKey.verify(Files.readAllBytes(Paths.get("stubs/keys/server.signed")), RSA, root);
        final PrivateKey serverPrivate = KeyFactory.getInstance("RSA").generatePrivate(
            new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get("stubs/keys/server.key"))));
        final byte[] data = "nonce".getBytes("UTF-8");
        final Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(serverPrivate);
        signer.update(data);
        final Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(server);
        verifier.update(data);
        assertTrue(verifier.verify(signer.sign()));
    }
}
