/*
 * Timer task that fails one request on its connection with the timed-out error, through the
 * subscriber's requestFailed, which also withdraws the timer entry and the handler stored under
 * the message uid.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

import com.telrebex.common.toolkit.bl.IRunnable;

public class UserConnectionTimoutRunnable implements IRunnable 
{

   private UserConnectionSubscriber m_sub;
   private ConnectionState m_state;
   private UserRequestData m_request;

   public UserConnectionTimoutRunnable(UserConnectionSubscriber sub, ConnectionState state, UserRequestData request)
   {
      m_sub = sub;
      m_state = state;
      m_request = request;
   }

   public void run()
   {
      m_sub.requestFailed(m_request, m_state, m_request.getMessage(), UserMessageError.TRANSFER_TIMEDOUT_ERROR);
   }

}
