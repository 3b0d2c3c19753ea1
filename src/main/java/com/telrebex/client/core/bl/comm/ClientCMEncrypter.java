package com.telrebex.client.core.bl.comm;

import com.telrebex.common.core.bl.comm.CMEncrypter;

/**
 * The client's encrypter, which also gives the session keys that the START packet carries.
 */
public interface ClientCMEncrypter extends CMEncrypter
{
    /**
     * The packed send key, receive key and MAC secret; null for an encrypter without keys.
     */
    byte[] getSymmetricKeys();
}
