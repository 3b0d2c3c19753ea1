package com.telrebex.common.toolkit.bl.repository;

import com.telrebex.common.toolkit.bl.QualifiedID;

/**
 * stuff required for connecting to remote repositories.
 */
public interface Credentials
{
    /**
     * the user id of this credential.
     *
     * @return the user id of this credential.
     */
    QualifiedID getUserId();

    /**
     * id of the device this connection refers to.
     *
     * @return id of the device this connection refers to.
     */
    String getDeviceId();
}
