/*
 * Base for a service that sends user transfer requests over the connections of a
 * UserConnectionService and acts on the replies. Each connection holds a queue per subscriber. The
 * queue keeps pending requests keyed by request URL and running requests keyed by message uid.
 * addRequest puts a request into both. Replies, connection changes, stop calls and timeouts take
 * it out again, ending it through requestFailed or the request's own completion methods.
 * Subclasses supply createResponse to answer incoming REQUEST messages and getId for log labels.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.core.services.AbstractService;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.platform.Platform;

public abstract class UserConnectionSubscriber extends AbstractService implements UserConnectionListener, UserConnectionCallback
{
   /**
    * Default timeout in the unit of the TRANSFER_TIMEOUT property. The constructor multiplies the
    * value by 1000, so the default 300 reaches the timer as 300000.
    */
   protected final static int DEFAULT_TRANSFER_TIMEOUT = 300;
   protected final static String TRANSFER_TIMOUT_PROP_NAME = "TRANSFER_TIMEOUT";
   
   /**
    * Shared zero-length result for when no connection state or queue exists, so callers can loop
    * over the result without a null check.
    */
   protected final static UserRequestData[] EMPTY_REQUESTS = new UserRequestData[0];

   protected final WrapperLog m_log;
   protected final UserConnectionService m_connections;
   protected final ITimer m_timer;
   protected final Properties m_properties;
   private int m_transferTimeout;
   /**
    * Timeout runnables keyed by message uid, wrapped with Platform.createLong. One handler is
    * reused for every CONFIRM send that carries the same uid. requestFailed or a completed confirm
    * removes it.
    */
   private IHashtable m_requestTimeoutHandlers;


   public UserConnectionSubscriber(String serviceName, WrapperLog log, Properties properties, UserConnectionService connections, ITimer timer)
   {
      super(serviceName);
      m_log = log;
      m_connections = connections;
      m_timer = timer;
      // Registers this subscriber for connection events, which then arrive through
      // onConnectionAvailable.
      m_connections.addDataSourceListener(this);
      m_properties = properties;
      
      m_transferTimeout = getPropertyValue(m_properties, DEFAULT_TRANSFER_TIMEOUT , TRANSFER_TIMOUT_PROP_NAME) * 1000;
      m_requestTimeoutHandlers = Platform.createHashtable();
   }
   
   /**
    * Looks up the DATATRANSFERSERVICE subsection of the given properties. When that subsection is
    * missing, the default is returned without reading the named key.
    */
   protected static int getPropertyValue(Properties properties, int defaultValue, String name)
   {
      Properties configProperties = properties.getProperties("DATATRANSFERSERVICE", false);
      if (configProperties != null)
      {
         return configProperties.getInt(name, defaultValue);
      }
      return defaultValue;
   }

   public void subscribe(CMSubscribers sub)
   {
      m_connections.subscribe(sub);
   }

   protected final void register(UserMessage msg, UserConnectionCallback callback)
   {
      m_connections.register(msg, callback);
   }

   public ITimer getTimer()
   {
      return m_timer;
   }

   private String getName()
   {
      StringBuffer buffer = new StringBuffer();
      toString(buffer);
      return buffer.toString();

   }
   
   /**
    * Writes the log label as {connectionsName|id}. For example, a service named sync and an id of
    * docs give {sync|docs}.
    */
   public void toString(StringBuffer buffer)
   {
      //{connections|id}      
      buffer.append("{");
      buffer.append(m_connections.getName());
      buffer.append("|");
      buffer.append(getId());
      buffer.append("}");
   }

   protected void onConnectionAvailable(UserConnectionService connections, ConnectionState connection, boolean isConnectionAvailable)
   {
      // Events from any other connection service are ignored.
      if (m_connections == connections)
      {
         if (isConnectionAvailable)
         {
            handleConnectionAvailable(connection);
         } else
         {
            handleConnectionUnavailable(connection);
         }
      }
   }

   /**
    * Returns the pending requests, meaning everything still keyed by URL, whether it is running or
    * waiting.
    */
   protected UserRequestData[] loadRequests(ConnectionState connection)
   {
      UserRequestsQueue requestsQueue = connection.getRequestsQueue(this);
      UserRequestData[] requests = requestsQueue.getPendingRequests();
      return (requests);
   }

   protected void addRequest(ConnectionState connection, UserRequestData request)
   {
      addRequest(true, connection, request);
   }

   protected void addRequest(boolean newReq, ConnectionState connection, UserRequestData request)
   {
      addRequest(newReq, connection, request, true);
   }

   protected void removePendingRequest(ConnectionState connection, String requestUrl)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      queue.removePendingRequest(requestUrl);
   }

   protected boolean addPendingRequest(ConnectionState connection, UserRequestData request)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      return queue.addPendingRequest(request.getRequestUrl(), request);
   }

   /**
    * Hook called when a request is suspended or restarted instead of being dropped. It does
    * nothing in this class.
    */
   protected void saveRequest(ConnectionState connection, UserRequestData request)
   {
   }

   /**
    * On reconnect, expired pending requests are failed and removed. Resendable ones go back
    * through addRequest as not new, so they skip the duplicate check, are sent as a fresh REQUEST
    * and are marked resumed. Any other request stays pending untouched.
    */
   protected void handleConnectionAvailable(ConnectionState connection)
   {
      UserRequestData[] requests = loadRequests(connection);
      for (UserRequestData request : requests)
      {
         if (request.isExpired())
         {
            requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_EXPIRED_ERROR);
            removePendingRequest(connection, request.getRequestUrl());
            continue;
         }

         if (request.isResendable())
         {
            addRequest(false, connection, request);
         }
      }
   }

   public void removeFromHold(ConnectionState connection, UserRequestData request)
   {
      if (m_log.isPrintable(10))
         m_log.println(getName() + " Remove from hold:" + request.getUid() + " req:" + Platform.toString(request));

      removePendingRequest(connection, request.getRequestUrl());
   }

   /**
    * Every running request is taken out of the running set. Requests on hold are suspended and
    * saved, and expired ones are failed and removed from pending.
    */
   protected void handleConnectionUnavailable(ConnectionState connection)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      UserRequestData[] requests = queue.clearRunningRequests();

      for (UserRequestData request : requests)
      {
         if (request.isOnHold())
         {
            request.suspended(connection);
            saveRequest(connection, request);
         } else if (request.isExpired())
         {
            requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_EXPIRED_ERROR);
            removePendingRequest(connection, request.getRequestUrl());
         } else
         {
            int mode = request.getMode();
            // Modes 0 and 2 are failed as dropped. Any other mode is suspended and saved, so it
            // stays pending for handleConnectionAvailable to resend.
            if (mode == 0 || mode == 2)
            {
               requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_DROPPED);
               removePendingRequest(connection, request.getRequestUrl());
            } else
            {
               request.suspended(connection);
               saveRequest(connection, request);
            }
         }
      }
   }

   protected UserRequestData[] getActiveRequests(Credentials credentials)
   {
      ConnectionState connection = findUserState(credentials);
      return connection == null ? EMPTY_REQUESTS : getActiveRequests(connection);
   }

   protected UserRequestData[] getActiveRequests(ConnectionState connection)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      return queue != null ? queue.getPendingRequests() : EMPTY_REQUESTS;
   }

   /**
    * Returns -1 when the credentials match no connection state or no pending request has this URL.
    */
   protected int getRequestStatus(Credentials credentials, String requestUrl)
   {
      ConnectionState connection = findUserState(credentials);
      return connection == null ? -1 : getRequestStatus(connection, requestUrl);
   }

   protected UserRequestData findRequest(ConnectionState connection, String requestUrl)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      return queue.getPendingRequest(requestUrl);
   }

   protected int getRequestStatus(ConnectionState connection, String requestUrl)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      UserRequestData request = queue.getPendingRequest(requestUrl);
      return request == null ? -1 : request.getStatus();
   }

   protected boolean stopRequest(Credentials credentials, String requestUrl)
   {
      ConnectionState connection = findUserState(credentials);
      return connection == null ? false : _stopRequest(connection, requestUrl);
   }

   /**
    * Tries every URL, even after a miss, and returns false if any was not found. A null array
    * cancels nothing and returns true.
    */
   protected boolean stopRequests(ConnectionState connection, String[] requestUrls)
   {
      boolean success = true;
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      if (requestUrls != null)
      {
         for (int i = 0; i < requestUrls.length; i++)
         {
            if (!_clearRequest(connection, requestUrls[i]))
            {
               success = false;
            }
         }
      }
      return success;
   }

   protected boolean _stopRequest(ConnectionState connection, String requestUrl)
   {
      return _clearRequest(connection, requestUrl);
   }

   /**
    * queue.clearRequest hands back the request it removed, or null. Only a found request is failed
    * as cancelled and counted as success.
    */
   private boolean _clearRequest(ConnectionState connection, String requestUrl)
   {
      boolean success = false;
      UserRequestsQueue queue = connection.getRequestsQueue(this);

      UserRequestData request = queue.clearRequest(requestUrl);
      if (request != null)
      {
         // just update request status
         requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_CANCELLED_ERROR);
         success = true;
      }
      return success;
   }

   protected ConnectionState findUserState(Credentials credentials)
   {
      return m_connections.findUserState(credentials);
   }

   /**
    * Returns false only when the credentials match no connection state. Otherwise all running
    * requests are cancelled and the result is true.
    */
   protected boolean stopRunningRequests(Credentials credentials)
   {
      boolean success = false;
      ConnectionState connection = findUserState(credentials);
      if (connection == null)
      {
         success = false;
      } else
      {
         stopRunningRequests(connection);
         success = true;
      }
      return success;
   }

   protected boolean stopAllRequests(Credentials credentials)
   {
      boolean success = false;
      ConnectionState connection = findUserState(credentials);
      if (connection == null)
      {
         success = false;
      } else
      {
         stopAllRequests(connection);
         success = true;
      }
      return success;
   }

   /**
    * Each running request is failed as cancelled and then taken off the pending list, so it cannot
    * be resent on reconnect.
    */
   protected void stopRunningRequests(ConnectionState connection)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      UserRequestData[] requests = queue.clearRunningRequests();

      for (UserRequestData request : requests)
      {
         String requestUrl = request.getRequestUrl();
         requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_CANCELLED_ERROR);
         removePendingRequest(connection, requestUrl);
      }
   }

   /**
    * Unlike stopRunningRequests, this also covers requests that are pending but not running. Each
    * one gets the cancelled error.
    */
   protected void stopAllRequests(ConnectionState connection)
   {
      UserRequestsQueue queue = connection.getRequestsQueue(this);
      UserRequestData[] requests = queue.clearAllRequests();

      for (UserRequestData request : requests)
      {
         requestFailed(request, connection, request.getMessage(), UserMessageError.TRANSFER_CANCELLED_ERROR);
      }
   }

   /**
    * First withdraws the timer entry and drops the timeout handler kept under the message uid,
    * then reports the failure to the request.
    */
   protected void requestFailed(UserRequestData request, ConnectionState connection, UserMessage message, UserMessageError error)
   {
      m_timer.cancel(message.getUid());
      m_requestTimeoutHandlers.remove(Platform.createLong(message.getUid()));
      request.failed(connection, message, error);
   }

   /**
    * A new request must first register as pending under its URL. It is then sent only when the
    * connection is valid, and recorded as running under the uid it was sent with. An unreachable
    * connection or a send exception goes to handleFailed, which decides between failing and
    * keeping the request.
    */
   protected void addRequest(boolean newReq, ConnectionState connection, UserRequestData request, boolean isPendingReq)
   {
      UserMessage message = request.getMessage();
      UserRequestsQueue queue = connection.getRequestsQueue(this);

      try
      {
         // A false return means another pending request already uses this URL, so the new one is
         // failed as a duplicate. Requests that are not new skip this check because they are
         // already pending.
         if (newReq && !addPendingRequest(connection, request))
         {
            requestFailed(request, connection, message, UserMessageError.TRANSFER_DUPLICATE_REQUEST);
         } else if (connection.isValidConnection())
         {
            // With isPendingReq true, the message goes out as a REQUEST with a fresh uid and no
            // timeout. Otherwise it goes out as a CONFIRM that keeps its uid, and a timeout of
            // m_transferTimeout is scheduled under that uid.
            if (isPendingReq)
            {
               message.setMode(UserMessage.REQUEST);
               message.resetUID();
            } else
            {
               message.setMode(UserMessage.CONFIRM);
               
               // Get the timeout handler
               UserConnectionTimoutRunnable msgTimeout = (UserConnectionTimoutRunnable)m_requestTimeoutHandlers.getItem(Platform.createLong(message.getUid()));
               if (msgTimeout == null)
               {
                  // create and save handler
                  msgTimeout = new UserConnectionTimoutRunnable(this, connection, request);
                  m_requestTimeoutHandlers.putItem(Platform.createLong(message.getUid()), msgTimeout);
               }
               // Schedule the request timeout
               m_timer.schedule(message.getUid(), msgTimeout, m_transferTimeout);
            }
            // Sending comes before addRunningRequest. If _send throws, the request is never
            // recorded as running, and the catch passes it to handleFailed.
            _send(connection, message);

            queue.addRunningRequest(message.getUid(), request);
            if (newReq)
               request.started(connection);
            else
               request.resumed(connection);
         } else
         {
            handleFailed(connection, queue, request, message, UserMessageError.TRANSFER_UNREACHABLE_ERROR);
         }
      } catch (UserConnectionException connection_exception)
      {
         handleFailed(connection, queue, request, message, connection_exception.getUserMessageError());
      }
   }

   /**
    * The incoming uid is saved before createResponse runs and is written back onto the reply,
    * which may be a different object. The sender matches its running request by that uid. For
    * example, a REQUEST with uid 42 is answered by a CONFIRM with uid 42.
    */
   protected UserMessage getResponseMessage(ConnectionState connection, UserMessage message)
   {
      long uid = message.getUid();
      message = _getResponseMessage(connection, message);

      if (message != null)
      {
         message.setMode(UserMessage.CONFIRM);
         message.setUid(uid);
      }
      return message;
   }

   /**
    * If createResponse throws, the incoming message is returned carrying the converted error. If
    * it returns null, the incoming message is returned with the general error. Either way the
    * caller always gets a message to send back.
    */
   private UserMessage _getResponseMessage(ConnectionState connection, UserMessage message)
   {
      try
      {
         UserMessage response = createResponse(connection, message);
         if (response != null)
         {
            return response;
         }
      } catch (Throwable e)
      {
         message.setError(UserConnectionException.convertToError(e));
         return message;
      }

      message.setError(UserMessageError.TRANSFER_GENERAL_ERROR);
      return message;
   }

   protected abstract UserMessage createResponse(ConnectionState connection, UserMessage message);

   protected abstract String getId();

   public abstract void connectionAvailable(UserConnectionService service, ConnectionState connection, boolean isAvailable);

   public abstract void serviceAvailable(UserConnectionService service, ConnectionState connection, boolean isAvailable);

   /**
    * Exceptions from the service propagate. The send is logged at level 30 only after it succeeds.
    */
   protected void _send(ConnectionState connection, UserMessage message) throws UserConnectionException
   {
      m_connections.send(connection, message);
      if (m_log.isPrintable(30))
         m_log.println(30, getName() + " >>>>>(SEND)" + Platform.toString(message));
   }

   /**
    * Used for replies. A failed send is logged and swallowed, so handleReply always returns
    * normally.
    */
   private void send(ConnectionState connection, UserMessage msg)
   {
      try
      {
         _send(connection, msg);
      } catch (UserConnectionException connection_exception)
      {
         m_log.println(70, connection_exception.getMessage());
         if (m_log.isPrintable(30))
            m_log.println(30, getName() + " Failed to reply to:" + msg.getUid(), connection_exception);
      }
   }

   /**
    * A null request means no running entry matched the uid, for example after a timeout or stop
    * already ended it. The message is then logged at level 50 and dropped.
    */
   protected boolean isDropping(UserRequestData request, UserMessage message, String MessageInfo)
   {
      if (request == null)
      {
         if (m_log.isPrintable(50))
            m_log.println(getName() + " Dropping abandoned " + MessageInfo + ":" + Platform.toString(message));
         return true;
      } else
      {
         return false;
      }
   }

   /**
    * Delivered CONFIRM and REFUSE messages end the running request with their uid. A delivered
    * REQUEST comes from the peer and is answered. Bounced messages matter only when they are
    * REQUESTs this side sent.
    */
   public void handleReply(ConnectionState connection, int callback, UserMessage message, int status)
   {
      // callback: 0 = delivered, 1 = bounced, 2 = error
      int logLevel = (callback == 2 ? 10 : 30);

      if (m_log.isPrintable(logLevel))
         m_log.println(logLevel, getName() + " <<<<<(" + UserCallbackTypes.toString(callback) + ")" + Platform.toString(message));

      // Error callbacks are only logged, at the more verbose level 10.
      if (callback == 2)
         return;

      UserRequestsQueue queue = connection.getRequestsQueue(this);
      if (callback == 0)
      {
         if (message.getMode() == UserMessage.CONFIRM)
         {
            UserRequestData request = queue.removeRunningRequest(message.getUid());
            if (isDropping(request, message, "confirm"))
               return;

            handleConfirm(connection, message, queue, request);

         } else if (message.getMode() == UserMessage.REFUSE)
         {
            UserRequestData request = queue.removeRunningRequest(message.getUid());
            if (isDropping(request, message, "refuse"))
               return;
            requestFailed(request, connection, message, UserMessageError.TRANSFER_CANCELLED_ERROR);
         } else if (message.getMode() == UserMessage.REQUEST)
         {
            send(connection, getResponseMessage(connection, message));
         } else
         {
            if (m_log.isPrintable(30))
               m_log.println(getName() + " Recieved unexpected message type:" + Platform.toString(message));
         }
      } else if (callback == 1)
      {
         // A bounced request is taken out of running and given the general error through
         // handleFailed. Any other bounced mode is ignored.
         if (message.getMode() == UserMessage.REQUEST)
         {
            UserRequestData request = queue.removeRunningRequest(message.getUid());

            if (m_log.isPrintable(30))
               m_log.println(getName() + " Bounced message:" + Platform.toString(message));
            if (isDropping(request, message, "bounce"))
               return;
            handleFailed(connection, queue, request, message, UserMessageError.TRANSFER_GENERAL_ERROR);
         }
      }
   }

   /**
    * Expired requests fail with the expired error, whatever error was passed in. Mode 0 fails with
    * the given error. Both are removed from pending. Any other mode is marked restarted and saved,
    * staying pending for a later resend.
    */
   private void handleFailed(ConnectionState connection, UserRequestsQueue queue, UserRequestData request, UserMessage message, UserMessageError error)
   {
      if (request.isExpired())
      {
         requestFailed(request, connection, message, UserMessageError.TRANSFER_EXPIRED_ERROR);
         removePendingRequest(connection, request.getRequestUrl());
      } else if (request.getMode() == 0)
      {
         requestFailed(request, connection, message, error);
         removePendingRequest(connection, request.getRequestUrl());
      } else
      {
         request.restarted(connection);
         saveRequest(connection, request);
      }
   }

   /**
    * Applies a delivered confirm to its request. A failed message, completion, expiry or an
    * exception ends the request and removes it from pending in the finally block. Otherwise the
    * request is marked processed and stays pending, and is either sent again or put on hold.
    */
   private void handleConfirm(ConnectionState connection, UserMessage message, UserRequestsQueue queue, UserRequestData request)
   {
      boolean asNewRequest = false;
      // Remains set unless the request is handed on for further processing
      boolean isFinished = true;
      // Mode 2 requests cancel their timer at once and, if resent, go out again as a CONFIRM with
      // the same uid and a new timeout. Every other mode is resent as a REQUEST with a new uid.
      if (request.getMode() != 2)
      {
          asNewRequest = true;
      }
      
      // Requests in mode 2 stop their timeout on confirmation
      if (!asNewRequest)
      {
         m_timer.cancel(message.getUid());
      }
      
      try
      {
         if (message.isFailed())
         {
            requestFailed(request, connection, message, message.getError());
         }
         else
         {
            // When completed returns true, the request is finished, so the timer entry and stored
            // handler for the uid are cleared.
            if (request.completed(connection, message))
            {
               // Remove the timeout and its handler
               m_timer.cancel(message.getUid());
               m_requestTimeoutHandlers.remove(Platform.createLong(message.getUid()));
            }
            else if (request.isExpired())
            {
               request.failed(connection, message, UserMessageError.TRANSFER_EXPIRED_ERROR);
            }
            else
            {
               // Clearing isFinished keeps the request in pending, whether it is resent now or
               // held.
               request.processed(connection);
               isFinished = false;
               if (request.isResendable())
               {
                  addRequest(false, connection, request, asNewRequest);
               }
               else
               {
                  request.hold(connection);
               }
            }
         }
      }
      catch (WrappedException wExp)
      {
         m_log.println(70, "Exception during DX transfer:", wExp);
         request.failed(connection, message, UserConnectionException.convertToError(wExp));
      }
      finally
      {
         // Runs on every path, including the WrappedException path, whenever the request was not
         // handed on.
         if (isFinished)
         {
            removePendingRequest(connection, request.getRequestUrl());
         }
      }

   }
}
