/*
 * Base for transfer services that act as subscribers on a UserConnectionService. Connection-level
 * callbacks become transfer-service events, and TransferService calls are mapped onto the
 * subscriber's request handling. A change in service availability becomes a serviceAvailable or
 * serviceUnavailable call on every registered TransferServiceListener, while a change in
 * connection availability is passed to onConnectionAvailable. The three fire methods share one
 * pattern: take the listener array, skip listeners that are not TransferServiceListeners, and log
 * at level 70 any throwable a listener raises. sendRemoteEvent builds a status message and sends
 * it only over a valid connection.
 */
package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.RequestConstants;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionService;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionSubscriber;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.transfer.DuplicateTransferException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.services.ServiceListener;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferService;
import com.telrebex.common.toolkit.services.TransferServiceListener;

/**
 * Duplicate detection looks up pending requests by URL.
 */
abstract class TransferServiceImpl extends UserConnectionSubscriber implements TransferService
{
  protected TransferServiceImpl(String name, WrapperLog log,
                                Properties props,
                                UserConnectionService service,
                                ITimer timer)
  {
    super(name, log, props, service, timer);
  }

  //
  // ConnectionListener
  //

  public void serviceAvailable(UserConnectionService service, ConnectionState cState, boolean available)
  {
    // Only the state's credentials are passed on to listeners; the service argument is not used.
    if (available == true)
    {
      fireServiceAvailableEvent(cState.getCredentials());
    }
    else
    {
      fireServiceUnavailableEvent(cState.getCredentials());
    }
  }

  public void connectionAvailable(UserConnectionService service, ConnectionState cState, boolean available)
  {
    onConnectionAvailable(service, cState, available);
  }

  protected void checkForDuplicates(ConnectionState cState, String toUrl) throws TransferException
  {
    // findRequest looks up a pending request for this state under the target URL, and a hit throws
    // DuplicateTransferException carrying that pending request's token.
    UserRequestData d = findRequest(cState, toUrl);
    if (d != null)
    {
      DuplicateTransferException ex = new DuplicateTransferException(d.getToken());
      throw ex;
    }
  }

  //
  // TransferService
  //
  public boolean stopRunning(Credentials credentials)
  {
    return stopRunningRequests(credentials);
  }

  public boolean stopAll(Credentials userId)
  {
    return stopAllRequests(userId);
  }

  public void addTransferServiceListener(TransferServiceListener listener)
  {
    addServiceListener(listener);
  }

  public void removeTransferServiceListener(TransferServiceListener listener)
  {
    removeServiceListener(listener);
  }

  /**
   * Notifies transfer listeners synchronously that the service is unavailable.
   */
  public synchronized void fireServiceUnavailableEvent(Credentials credentials)
  {
    ServiceListener[] listeners = getListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      // A throwable from one listener is logged and the loop moves on, so later listeners are
      // still called.
      try
      {
        ServiceListener listener = listeners[i];
        if (listener instanceof TransferServiceListener)
        {
          TransferServiceListener query = (TransferServiceListener) listener;
          query.serviceUnavailable(credentials, this);
        }
      }
      catch (Throwable e)
      {
        m_log.println(70,
                      "Error while calling serverUnavailable for: " + toString(), e);
      }
    }
  }

  /**
   * Same pattern as fireServiceUnavailableEvent. Because it is synchronized on this instance, it
   * cannot run at the same time as the other fire methods, so listeners receive these events one
   * at a time.
   */
  public synchronized void fireServiceAvailableEvent(Credentials credentials)
  {
    ServiceListener[] listeners = getListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      try
      {
        ServiceListener listener = listeners[i];
        if (listener instanceof TransferServiceListener)
        {
          TransferServiceListener query = (TransferServiceListener) listener;
          query.serviceAvailable(credentials, this);
        }
      }
      catch (Throwable e)
      {
        m_log.println(70,
                      "Error while calling serverAvailable for: " + toString(), e);
      }
    }
  }

  public void sendRemoteEvent(String url, String urlFinal,
                              ConnectionState cState,
                              int event, UserMessageError exception)
  {
    // When the connection is not valid, the event is dropped without a log entry.
    if (cState.isValidConnection())
    {
      try
      {
        RequestTransferStatusMessage msg =
            new RequestTransferStatusMessage(url, urlFinal, event);
        if (exception != null)
        {
          msg.setError(exception);
        }
        // The message is set to DROP mode and given a fresh UID before sending; any failure while
        // building or sending is logged, not thrown to the caller.
        msg.setMode(RequestConstants.DROP);
        msg.resetUID();
        _send(cState, msg);
      }
      catch (Throwable e)
      {
        m_log.println(70,
                      "Error sending remote event: " + toString(), e);
      }
    }
  }

  /**
   * Notifies transfer listeners synchronously of an event for the given URL.
   */
  public synchronized void fireTransferEvent(String url, TransferEvent event)
  {
    ServiceListener[] listeners = getListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      try
      {
        ServiceListener listener = listeners[i];
        if (listener instanceof TransferServiceListener)
        {
          TransferServiceListener aListener = (TransferServiceListener)listener;
          aListener.handleEvent(event, url, this);
        }
      }
      catch (Throwable e)
      {
        m_log.println(70,
                      "Error while calling fireTransferEvent for: " + toString(), e);
      }
    }
  }
}
