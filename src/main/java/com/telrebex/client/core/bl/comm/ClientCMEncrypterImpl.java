package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.BasicCMEncrypter;
import com.telrebex.common.core.bl.encryption.EncryptionManager;
import com.telrebex.common.toolkit.bl.encryption.EncryptionException;

/**
 * The client's session encrypter. Without keys it serves the session that asks for the server's
 * signed key (START and DATA in the clear); with the session keys it encrypts the START with the
 * server key checked by the encryption manager and protects the DATA with the keys.
 */
public final class ClientCMEncrypterImpl extends BasicCMEncrypter implements ClientCMEncrypter
{
    /**
     * An encrypter without keys.
     */
    public ClientCMEncrypterImpl(EncryptionManager em)
    {
        super();
    }

    /**
     * @throws EncryptionException if the manager has no checked server key, or the keys do not fit
     */
    public ClientCMEncrypterImpl(EncryptionManager em, byte[] sendKey, byte[] recvKey, byte[] secret) throws EncryptionException
    {
        super(em.getPublicEncryptionType(), em.getAuthPublicKey(), em.getMacType(), sendKey, recvKey, secret);
    }

    public byte[] getSymmetricKeys()
    {
        return getPackedKeys();
    }
}
