/*
 * Callbacks that UserConnectionService makes to its registered listeners: serviceAvailable comes
 * from serviceAvailableNotify and connectionAvailable from notifyConnectionListeners, each with
 * the ConnectionState and the new flag.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

public interface UserConnectionListener
{
   public void serviceAvailable(UserConnectionService service,
                                  ConnectionState cState,
                                  boolean available);

   public void connectionAvailable(UserConnectionService service,
                        ConnectionState cState,
                        boolean available);

}
