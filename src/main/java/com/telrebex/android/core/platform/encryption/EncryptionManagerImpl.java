package com.telrebex.android.core.platform.encryption;

import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.encryption.EncryptionLog;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.core.bl.encryption.InvalidSignedKeyException;
import com.telrebex.common.core.bl.encryption.SignedKey;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.PublicKey;
import java.security.SecureRandom;

/**
 * The client's encryption manager, from two key files in local storage:
 * <ul>
 * <li>the root key (ROOT_KEY): the root RSA public key as an X.509 SubjectPublicKeyInfo (DER); it
 * must be there, since no server key can be trusted without it;</li>
 * <li>the auth key (AUTH_KEY): the server key signed by the root key (SignedKey), or empty. A key
 * that does not pass the root key check is not used. setAuthSignedKey writes a checked key back to
 * the file, so the next start needs no key request.</li>
 * </ul>
 */
public final class EncryptionManagerImpl implements EncryptionManager
{
    private final EncryptionLog m_log;
    private final byte m_pubType;
    private final byte m_macType;
    private final PublicKey m_rootKey;
    private final File m_authKeyFile;
    private final SecureRandom m_random = new SecureRandom();
    private PublicKey m_authKey;

    /**
     * @param pubType the public encryption type (EncryptionManagerConstants), i.e. the type of
     *        server key asked for and of the START packet
     * @param macType the MAC type of the sessions
     * @throws InvalidSignedKeyException if the root key file is missing or malformed
     */
    public EncryptionManagerImpl(EncryptionLog log, byte pubType, byte macType, String rootKeyPath, String authKeyPath) throws InvalidSignedKeyException
    {
        m_log = log;
        m_pubType = pubType;
        m_macType = macType;
        final byte[] root = readFile(new File(rootKeyPath));
        if ((root == null) || (root.length == 0))
        {
            throw new InvalidSignedKeyException("Missing root key: " + rootKeyPath);
        }
        m_rootKey = SignedKey.decodePublicKey(root);
        m_authKeyFile = new File(authKeyPath);
        final byte[] auth = readFile(m_authKeyFile);
        if ((auth != null) && (auth.length > 0))
        {
            try
            {
                m_authKey = SignedKey.verify(auth, m_pubType, m_rootKey);
            }
            catch (InvalidSignedKeyException e)
            {
                if (m_log.isPrintable(60))
                {
                    m_log.println(60, "Stored server key refused; a new one will be requested", e);
                }
            }
        }
    }

    public byte getPublicEncryptionType()
    {
        return m_pubType;
    }

    public byte getMacType()
    {
        return m_macType;
    }

    public synchronized boolean hasAuthSignedKey()
    {
        return m_authKey != null;
    }

    public void setAuthSignedKey(byte[] signedKey) throws InvalidSignedKeyException
    {
        final PublicKey key = SignedKey.verify(signedKey, m_pubType, m_rootKey);
        synchronized (this)
        {
            m_authKey = key;
        }
        try
        {
            final FileOutputStream out = new FileOutputStream(m_authKeyFile);
            try
            {
                out.write(signedKey);
            }
            finally
            {
                out.close();
            }
        }
        catch (java.io.IOException e)
        {
            if (m_log.isPrintable(60))
            {
                m_log.println(60, "Cannot store the server key in " + m_authKeyFile, e);
            }
        }
    }

    public synchronized PublicKey getAuthPublicKey() throws EncryptionException
    {
        if (m_authKey == null)
        {
            throw new InvalidSignedKeyException("No server key");
        }
        return m_authKey;
    }

    public int getSessionKeySize()
    {
        return BasicCMEncrypter.SESSION_KEY_SIZE;
    }

    public int getSessionSecretSize()
    {
        return BasicCMEncrypter.SESSION_SECRET_SIZE;
    }

    public void generateSessionKey(byte[] key)
    {
        m_random.nextBytes(key);
    }

    public void generateSessionSecret(byte[] secret)
    {
        m_random.nextBytes(secret);
    }

    public boolean isWeakEncryption()
    {
        return false;
    }

    /**
     * The file's bytes; null when it does not exist.
     */
    private static byte[] readFile(File file) throws InvalidSignedKeyException
    {
        if (!file.exists())
        {
            return null;
        }
        try
        {
            return Files.readAllBytes(file.toPath());
        }
        catch (java.io.IOException e)
        {
            throw new InvalidSignedKeyException("Cannot read key file " + file, e);
        }
    }
}
