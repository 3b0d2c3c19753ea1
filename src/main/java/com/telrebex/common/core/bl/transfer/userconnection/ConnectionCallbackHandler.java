/*
 * Binds one registered UserMessage to its UserConnectionCallback and is installed in CMSubscribers
 * as a message handler. Replies arrive through bounced, delivered and received. Each reply is
 * matched to the registered message by ID and, on a match, passed to the callback with the
 * service's current ConnectionState and a UserCallbackTypes value.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.core.bl.comm.CMSubscribers;
import com.telrebex.common.toolkit.bl.comm.CMMessageHandler;
import com.telrebex.common.toolkit.bl.comm.CMSession;
import com.telrebex.common.toolkit.messages.Message;
import com.telrebex.common.toolkit.platform.Platform;

public class ConnectionCallbackHandler implements CMMessageHandler
{
  private final UserConnectionService m_connection;
  private final UserMessage m_message;
  private final UserConnectionCallback m_callback;

  ConnectionCallbackHandler(UserConnectionService ds,
                            UserMessage msg, UserConnectionCallback callback)
  {
    m_connection = ds;
    m_message = msg;
    m_callback = callback;
  }

  void subscribe(CMSubscribers sub)
  {
    try
    {
      // Registers under the message's class; if Platform.getClass throws, registration falls back
      // to the message object itself.
      sub.addHandler(this, Platform.getClass(m_message));
    }
    catch (Exception e)
    {
      sub.addHandler(this, m_message);
    }
  }

  private boolean _internalHandleReply(Message reply, int replyType, int flags)
  {
    // A reply with a different ID is not handed to the callback, and the method yields false.
    if (m_message.getID() != reply.getID())
    {
      return false;
    }

    UserMessage aMsg = (UserMessage) reply;
    m_callback.handleReply(m_connection.getCurrentState(),
                           replyType, aMsg, flags);

    return true;
  }

  public boolean bounced(CMSession session, Message msg, int reason)
  {
    return _internalHandleReply(msg, UserCallbackTypes.BOUNCED, reason);
  }

  public boolean delivered(CMSession session, Message msg)
  {
    return _internalHandleReply(msg, UserCallbackTypes.CONFIRMED, 0);
  }

  /**
   * Errors return true without reaching the callback, while status changes return false.
   */
  public boolean error(CMSession session, int p1, int p2)
  {
    return true;
  }

  public boolean received(CMSession session, Message msg)
  {
    return _internalHandleReply(msg, UserCallbackTypes.RECIEVED, 0);
  }

  public boolean statusChanged(CMSession session, Message msg, int statusToken)
  {
    return false;
  }
}
