package com.telrebex.common.core.bl.transfer.userconnection;

public interface UserConnectionCallback
{
  /**
   *
   * @param type  RECEVIED BOUNCED CONFIRMED
   * @param msg  UserMessage
   * @param flags  valid only on BOUNCED
   */
  public void handleReply(ConnectionState cState, int type,
      UserMessage msg, int flags);
}
