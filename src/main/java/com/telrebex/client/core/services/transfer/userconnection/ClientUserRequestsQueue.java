/*
 * Tracks a user's requests in two hashtables: pending requests under a key the caller chooses, and
 * running requests under their long uid wrapped as ILong. Every method is synchronized on the
 * instance, so changes that touch both tables, as clearRequest and clearAllRequests do, happen as
 * one step. clearRequest links the two tables by removing the running entry stored under the uid
 * of the pending request's message. The clear methods return a snapshot array taken before
 * emptying the tables.
 */
package com.telrebex.client.core.services.transfer.userconnection;

import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestsQueue;
import com.telrebex.common.toolkit.bl.IEnumeration;
import com.telrebex.common.toolkit.bl.IHashtable;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.platform.Platform;

public class ClientUserRequestsQueue
  implements UserRequestsQueue
{
  protected final IHashtable m_runningRequests = Platform.createHashtable();

  protected final IHashtable m_requests = Platform.createHashtable();

  public synchronized void addRunningRequest(long nUid, UserRequestData requestData)
  {
    this.m_runningRequests.putItem(Platform.createLong(nUid), requestData);
  }

  public synchronized UserRequestData removeRunningRequest(long nUid)
  {
    // The uid is wrapped the same way as in addRunningRequest so that the lookup and removal hit
    // the stored key.
    ILong iUid = Platform.createLong(nUid);
    UserRequestData rd = (UserRequestData)this.m_runningRequests.getItem(iUid);

    this.m_runningRequests.remove(iUid);

    return rd;
  }

  public synchronized UserRequestData[] clearRunningRequests()
  {
    int size = this.m_runningRequests.size();
    IEnumeration elements = this.m_runningRequests.elements();
    // The array is sized before enumerating; this holds because the method is synchronized and the
    // table cannot change mid-loop.
    UserRequestData[] running = new UserRequestData[size];

    int i = 0;
    while (elements.hasMoreElements())
    {
      running[(i++)] = ((UserRequestData)elements.nextElement());
    }

    this.m_runningRequests.clear();

    return running;
  }

  /**
   * Despite the name, a found request is removed from the pending table, so a second call with the
   * same key returns null; the running table is left alone.
   */
  public synchronized UserRequestData getPendingRequest(Object key)
  {
    UserRequestData userRequest = null;
    if (this.m_requests.containsKey(key)) {
      userRequest = (UserRequestData)this.m_requests.remove(key);
    }
    return userRequest;
  }

  public synchronized UserRequestData clearRequest(Object key)
  {
    UserRequestData userRequest = null;
    // A missing key leaves userRequest null, so no running entry is touched and null is returned.
    if (this.m_requests.containsKey(key)) {
      userRequest = (UserRequestData)this.m_requests.remove(key);
    }
    if (userRequest != null) {
      // This assumes the request was registered as running under its message's uid; a request
      // running under another uid stays in the running table.
      ILong iUid = Platform.createLong(userRequest.getMessage().getUid());
      this.m_runningRequests.remove(iUid);
    }
    return userRequest;
  }

  public synchronized UserRequestData[] clearAllRequests()
  {
    // Only pending requests are returned; running ones are discarded by the clear below without
    // being reported.
    UserRequestData[] allRequests = getPendingRequests();

    this.m_runningRequests.clear();
    this.m_requests.clear();

    return allRequests;
  }

  public synchronized UserRequestData[] getPendingRequests()
  {
    UserRequestData[] requestsArray = new UserRequestData[this.m_requests.size()];
    int cnt = 0;
    for (IEnumeration e = this.m_requests.elements(); e.hasMoreElements(); )
    {
      requestsArray[(cnt++)] = ((UserRequestData)e.nextElement());
    }
    return requestsArray;
  }

  public synchronized boolean addPendingRequest(Object key, UserRequestData request)
  {
    boolean added = false;
    // The first request for a key wins: a duplicate key returns false and keeps the existing
    // entry.
    if (!this.m_requests.containsKey(key))
    {
      this.m_requests.putItem(key, request);
      added = true;
    }
    return added;
  }

  public synchronized boolean removePendingRequest(Object key)
  {
    boolean removed = false;
    if (this.m_requests.containsKey(key))
    {
      this.m_requests.remove(key);
      removed = true;
    }
    return removed;
  }
}
