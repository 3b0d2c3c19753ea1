/*
 * Keeps user requests in two groups: pending ones keyed by a token object and running ones keyed
 * by a uid. It has calls to add, look up, remove and clear each group.
 */
package com.telrebex.common.core.bl.transfer.userconnection;

public interface UserRequestsQueue {

    UserRequestData clearRequest(Object token);

    boolean removePendingRequest(Object token);

    void addRunningRequest(long uid, UserRequestData data);

    UserRequestData [] clearRunningRequests();

    UserRequestData [] clearAllRequests();

    UserRequestData getPendingRequest(Object token);

    UserRequestData removeRunningRequest(long uid);

    boolean addPendingRequest(Object token, UserRequestData connectionUserData);

    UserRequestData[] getPendingRequests();
}
