/*
 * Abstract base for a service that keeps two lists, each guarded by its own lock. One holds the
 * UserConnectionListeners told about service and connection availability; the other holds the
 * ConnectionCallbackHandlers that register creates for each message and callback pair. subscribe
 * installs the handlers present at the time of the call into a CMSubscribers, so register must run
 * first for a handler to be installed by that call. Notification and subscription walk array
 * copies taken under the lock, so callbacks run without holding it. send checks the connection
 * before passing the message to its CMSession.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.repository.Credentials;

public abstract class UserConnectionService extends AbstractService
{ 
  
  protected final ArrayImpl m_connectionListeners;
  protected final ArrayImpl m_callBackHandlers;

  
  protected UserConnectionService(String name)
  {
    super(name);
    m_connectionListeners = new ArrayImpl();
    m_callBackHandlers = new ArrayImpl();
  }
  
  public String getName()
  {
    return toString();
  }

  public void subscribe(CMSubscribers subscribers)
  {
    // Work on a snapshot so no lock is held while subscribing
    ConnectionCallbackHandler[] handlers = getCallBackHandlers();
    for (int i = 0; i < handlers.length; i++)
    {
      ConnectionCallbackHandler handler = handlers[i];
      handler.subscribe(subscribers);
    }
  }

  private ConnectionCallbackHandler[] getCallBackHandlers()
  {
    ConnectionCallbackHandler[] _handlers;
    synchronized(m_callBackHandlers)
    {
      _handlers = new ConnectionCallbackHandler[m_callBackHandlers.size()];
      m_callBackHandlers.copyTo(_handlers);
    }

    return _handlers;
  }

  /**
   * Duplicates are not checked, so registering the same message twice adds a second handler.
   */
  public void register(UserMessage msg, UserConnectionCallback callback)
  {
    synchronized(m_callBackHandlers)
    {
      m_callBackHandlers.add(new ConnectionCallbackHandler(this, msg, callback));
    }
  }


  protected UserConnectionListener[] getConnectionListeners()
  {
    UserConnectionListener[] _listeners;
    synchronized(m_connectionListeners)
    {
      _listeners = new UserConnectionListener[m_connectionListeners.size()];
      m_connectionListeners.copyTo(_listeners);
    }

    return _listeners;
  }
  
  public void addDataSourceListener(UserConnectionListener listener)
  {
    synchronized(m_connectionListeners)
    {
      // Adding a listener that is already in the list is ignored.
      if (!m_connectionListeners.contains(listener))
      {
        m_connectionListeners.add(listener);
      }
    }
  }
  
  public void removeDataSourceListener(UserConnectionListener listener)
  {
    synchronized(m_connectionListeners)
    {
      m_connectionListeners.remove(listener);
    }
  }
  
  protected void notifyConnectionListeners(ConnectionState cState, boolean connected)
  {
    // Listeners added or removed while this loop runs do not affect it, because it walks a copy.
    UserConnectionListener[] aList = getConnectionListeners();
    for (int i = 0; i < aList.length; i++)
    {
      aList[i].connectionAvailable(this, cState, connected);
    }
  }

  protected void serviceAvailableNotify(ConnectionState cState, boolean notify)
  {
    UserConnectionListener[] aList = getConnectionListeners();
    for (int i = 0; i < aList.length; i++)
    {
      aList[i].serviceAvailable(this, cState, notify);
    }
  }

  public abstract ConnectionState findUserState(Credentials cred);

  public abstract ConnectionState getCurrentState();


 /**
  * Sends the message over the state's session, failing if the connection
  * is not valid.
  */
  public void send(ConnectionState cState, UserMessage msg) throws UserConnectionException
  {
    try
    {
      // An invalid connection fails with TRANSFER_UNREACHABLE_ERROR before the session is used; a
      // CMException from the session's send is wrapped in UserConnectionException.
      if (!cState.isValidConnection())
        throw new UserConnectionException(UserMessageError.TRANSFER_UNREACHABLE_ERROR);
      cState.getCMSession().send(msg);
    }
    catch (CMException e)
    {
      UserConnectionException ex = new UserConnectionException(e);
      throw ex;
    }
  }
}
