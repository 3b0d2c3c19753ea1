package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.bl.repository.Credentials;

/**
 *   for a given UserConnectionService, provides the client Credentials,
 *   the CMSession (gateway to the client) and a UserRequestsQueue, on
 *   the service, for a UserConnectionSubscriber and a user/tenant
 *
 */
public interface ConnectionState
{
   public Credentials getCredentials();
   public CMSession getCMSession();
   /**
    * When this is false, send throws TRANSFER_UNREACHABLE_ERROR and sendRemoteEvent sends nothing.
    */
   public boolean isValidConnection();

   /**
    * Each subscriber gets its own request queue for this user.
    */
   public UserRequestsQueue getRequestsQueue(UserConnectionSubscriber sub);
}
