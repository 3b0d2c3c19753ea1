/*
 * Client-side connection service that acts as its own single connection state: findUserState and
 * getCurrentState both return this instance, so every user maps to one shared state. It keeps one
 * requests queue per subscriber in m_queues and creates each queue on first request. Subclasses
 * supply the credentials and how subscribers are registered.
 */
package com.telrebex.client.core.services.transfer.userconnection;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionService;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionSubscriber;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestsQueue;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.platform.Platform;

public abstract class ClientUserConnectionService extends UserConnectionService
  implements ConnectionState
{
  protected final IHashtable m_queues = Platform.createHashtable();

  protected ClientUserConnectionService(String subscriber)
  {
    super(subscriber);
  }

  /**
   * The user argument is ignored; any credentials, including null, yield this same state object.
   */
  public ConnectionState findUserState(Credentials user)
  {
    return this;
  }

  public ConnectionState getCurrentState()
  {
    return this;
  }

  public abstract Credentials getCredentials();

  public abstract void register(UserConnectionSubscriber subscriber);

  public UserRequestsQueue getRequestsQueue(UserConnectionSubscriber subscriber)
  {
    // Locking m_queues makes the check and insert one step, so two threads asking for a new
    // subscriber at once get the same queue rather than two.
    synchronized (this.m_queues)
    {
      if (this.m_queues.containsKey(subscriber))
      {
        return (UserRequestsQueue)this.m_queues.getItem(subscriber);
      }
      ClientUserRequestsQueue queue = new ClientUserRequestsQueue();
      this.m_queues.putItem(subscriber, queue);
      return queue;
    }
  }
}
