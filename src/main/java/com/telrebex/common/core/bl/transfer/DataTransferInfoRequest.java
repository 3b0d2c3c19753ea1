package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.services.RepositoryConnectionTransferEvent;
import com.telrebex.common.toolkit.services.RepositoryTransferEvent;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferEventError;

/**
 * Data Transfer Info Request
 * 
 */
public class DataTransferInfoRequest extends UserRequestData {
    /**
     * Child sub-requests queued by hasUpdate and not yet finished, guarded by this object's lock.
     * The info request completes once the last one is removed.
     */
    private final ArrayImpl m_connections = new ArrayImpl();
    private final TransferInfo m_id;
    private final RepositoryTransferServiceImpl m_service;
    private final Repository m_repository;
    /**
     * Cleared once children have been dispatched. After that, failed() stops the children instead
     * of failing this request directly.
     */
    private boolean m_resendable = true;
    /**
     * Set when any child fails and cleared on hold. It selects event code 9 over 6 in
     * completeInfo.
     */
    private boolean m_hadErrors = false;

    /**
     * Constructor
     * @param token token
     * @param service service
     * @param repository remote repository
     * @param priority priority
     * @param expires expiration time
     * @param remote true if remote
     * @throws RepositoryException
     */
    DataTransferInfoRequest(String token, RepositoryTransferServiceImpl service, Repository repository,
            int priority, long expires, boolean remote) throws RepositoryException {
        super(token, priority, expires, remote);
        m_repository = repository;
        // A listing request names only the repository URL. Version and size are -1 because no
        // single item is meant.
        m_id = new TransferInfo(m_repository.getUrl(), -1, -1);
        setMessage(new TransferInfoMessage(0, m_id));
        m_service = service;
    }

    /**
     * Returns remote repository
     * @return remote repository
     */
    public Repository getRepository() {
        return m_repository;
    }

    /**
     * Writes information about an internal event
     * @param priority The minimum priority to display this line (due to the module specific filter)
     * @param message The information to write
     */
    public void println(int priority, String message) {
        m_service.println(priority, message);
    }

    /**
     * Returns a service for transferring file data
     * @return service for transferring file data
     */
    DataTransferServiceImpl getTransferService() {
        return m_service.getTransferService();
    }

    /**
     * Returns the owner of the repository
     * @return the owner of the repository
     */
    public Credentials getCredentials() throws RepositoryException {
        return m_repository.getOwner();
    }
    
    /**
     * Converts the object to String stored in buffer
     * @param buffer the output buffer
     */
    @Override
    public void toString(StringBuffer buffer) {
        super.toString(buffer);
        buffer.append("{");
        m_id.toString(buffer);
        buffer.append("}");
    }

    /**
     * Checks if the current request is resendable
     * @return true if the request is resendable
     */
    @Override
    public synchronized boolean isResendable() {
        return m_resendable;
    }

    /**
     * @see com.telrebex.common.core.bl.transfer.userconnection.UserRequestData#getRequestUrl()
     */
    @Override
    public String getRequestUrl() {
        return m_id.getUrl();
    }
    
    /**
     * Processes the response and notifies the user interface
     * @param state current state
     * @param response the response itself
     * @return true if expected to use again
     */
    @Override
    public boolean completed(ConnectionState state, UserMessage response)
        throws WrappedException {
        
        return _completed(state, response);
    }
    
    private synchronized void setResendableState(boolean resendable) {
        m_resendable = resendable;
    }

    private boolean _completed(ConnectionState state, UserMessage response)
        throws WrappedException {

        boolean removes, updates;
        // The response is expected to be a TransferInfoMessage; any other type ends in a
        // ClassCastException.
        TransferInfo[] infos = ((TransferInfoMessage)response).getList();
        try {
            // Removals run before updates. If either step throws, queued children are dropped so a
            // retry does not queue them twice. Local removals already made are not undone.
            removes = hasRemoves(infos);
            updates = hasUpdates(infos);
        }
        catch (WrappedException throwable) {
            clearChildren();
            throw throwable;
        }
        
        // With children queued, the request stays open and can no longer be resent, and completion
        // comes from childCompleted or childFailed. With none, the request finishes here and
        // returns true.
        if (addChildrenRequests(state))
            setResendableState(false);
        else {
            finished(state, response, removes, updates);
            return true;
        }
        
        return false;
    }
    
    /**
     * Checks if repository list has removals
     * 
     * @param infos new/updated items off the remote repository
     * @return true if has removals
     * @throws WrappedException
     */
    private boolean hasRemoves(TransferInfo[] infos) throws WrappedException {
        boolean removesFound = false;
        // Every local connection whose URL is missing from the remote list is deleted locally.
        // Event 10 is fired before remove(), while the connection still exists.
        RepositoryConnection[] connections = m_repository.list();
        for (int i = 0; i < connections.length; i++) {
            RepositoryConnection connection = connections[i];
            if (!findEntry(infos, connection)) {
                removesFound = true;
                fireTransferEvent(new RepositoryConnectionTransferEvent(connection, 10));
                connection.remove();
            }
        }
        
        return removesFound;
    }
    
    /**
     * Checks if repository list has updates
     * 
     * @param infos new/updated items off the remote repository
     * @return true if has updates
     * @throws WrappedException
     */
    private boolean hasUpdates(TransferInfo[] infos) throws WrappedException {
        boolean updatesFound = false;
        for (int i = 0; i < infos.length; i++) {
            if (hasUpdate(infos[i]))
                updatesFound = true;
        }
        
        return updatesFound;
    }

    /**
     * Finds item in repositories
     * @param infos new/updated items off the remote repository
     * @param item current item
     * @return true if item is found
     * @throws RepositoryException - if any error
     */
    private boolean findEntry(TransferInfo[] infos, RepositoryConnection item)
        throws RepositoryException {
        
        // A null list counts as empty, so no entry is found. URLs must match exactly.
        if (infos != null)
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getUrl().equals(item.getUrl()))
                    return true;
            }
        else
            return false;
        
        return false;
    }
    
    /**
     * Has update
     * @param item remote repository element
     * @return true if new/updated since last
     * @throws WrappedException - if any error
     */
    private boolean hasUpdate(TransferInfo item) throws WrappedException {
        // An item counts as changed when the local version or size differs from the remote one.
        // For example, local version 3 and size 100 against remote version 3 and size 120 is a
        // change. A changed item gets event 11 and a sub-request from offset 0 for the remote
        // size; an unchanged one gets event 7.
        RepositoryConnection connection = m_repository.create(item.getUrl());
        long version  = connection.getVersion();
        long size = connection.getSize();
        if (version != item.getVersion() || size != item.getSize()) {
            fireTransferEvent(new RepositoryConnectionTransferEvent(connection, 11));
            addChild(new DataTransferSubRequest(this, connection, item.getVersion(),
                0, item.getSize(), isRemote()));
            return true;
        }
        else
            fireTransferEvent(new RepositoryConnectionTransferEvent(connection, 7));
        
        return false;
    }
    
    private synchronized void clearChildren() {
        m_connections.clear();
    }
    
    private synchronized void addChild(DataTransferSubRequest child) {
        m_connections.add(child);
    }
    
    synchronized DataTransferSubRequest[] getChildren() {
        // Returns a copy taken under the lock, so callers can iterate while children are added or
        // removed.
        DataTransferSubRequest[] connections = new DataTransferSubRequest[m_connections.size()];
        m_connections.copyTo(connections);
        return connections;
    }
    
    /**
     * Adds updated/new repository items
     * @param state current state
     * @return true if has child requests
     */
    private boolean addChildrenRequests(ConnectionState state) {
        DataTransferSubRequest[] children = getChildren();
        if (children != null && children.length >= 1) {
            for (int i = 0; i < children.length; i++) {
                DataTransferSubRequest child = children[i];
                m_service.getTransferService().add(true, state, child);
            }
            
            return true;
        }
        return false;
    }
    
    private synchronized boolean last(DataTransferSubRequest request) {
        // Removes the child and reports whether none remain. Callers run it under the same lock.
        m_connections.remove(request);
        return m_connections.size() == 0;
    }

    synchronized void childFailed(DataTransferSubRequest request,
            ConnectionState state, UserMessageError error) {
            
        // The failure is recorded even while other children still run, so completeInfo reports
        // code 9 once the last one ends.
        m_hadErrors = true;
        if (last(request))
            completeInfo(state);
    }
    
    synchronized void childResumed(DataTransferSubRequest request,
            ConnectionState state) {
    }
    
    synchronized void childProcessed(DataTransferSubRequest request,
            ConnectionState state) {
    }
    
    synchronized void childSuspended(DataTransferSubRequest request,
            ConnectionState state) {
    }
    
    synchronized void childRestarted(DataTransferSubRequest request,
            ConnectionState state) {
    }
    
    synchronized void childStarted(DataTransferSubRequest request,
            ConnectionState state) {            
    }
    
    /**
     * Completes everything related to info
     * @param state current state
     * @param response last response
     * @param removes true if has removals
     * @param updates true if has updates
     */
    private void finished(ConnectionState state, UserMessage response,
        boolean removes, boolean updates) {

        int etype;
        // Precedence is updates over removals over neither. The same code goes to setStatus and to
        // both events.
        if (updates)
            etype = 6;
        else if (removes)
            etype = 12;
        else
            etype = 7;
        
        setStatus(etype);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, etype));
        fireRemoteEvent(state, etype, null);
    }
    
    /**
     * Completes everything related to info once all child requests are done
     * @param state current state
     */
    private synchronized void completeInfo(ConnectionState state) {
        // Runs once the child list is empty. The code is 9 if any child failed since the last
        // hold, else 6.
        m_service.removeFromHold(state, this);
        int etype = m_hadErrors ? 9 : 6;
        fireTransferEvent(new RepositoryTransferEvent(m_repository, etype));
        fireRemoteEvent(state, etype, null);
    }
    
    public synchronized void childCompleted(DataTransferSubRequest request,
            ConnectionState state, boolean updates) {
            
        // Only a completion reporting updates removes the child. With updates false it stays
        // counted, and completeInfo is not reached through this call.
        if (updates && last(request))
            completeInfo(state);
    }
    
    /**
     * Resets previous error
     */
    private synchronized void resetError() {
        m_hadErrors = false;
    }
    
    private void fireRemoteEvent(ConnectionState state,
        int eventID, UserMessageError error) {

        // Only remote requests report to the peer; suspend, restart, hold and processed events
        // stay local.
        if (isRemote())
            m_service.sendRemoteEvent(getToken(), m_id.getUrl(), state, eventID, error);
    }
    
    /**
     * Notifies a transfer event
     * @param event the event to send
     */
    public void fireTransferEvent(TransferEvent event) {
        m_service.fireTransferEvent(getToken(), event);
    }

    /**
     * @see com.telrebex.common.core.bl.transfer.userconnection.UserRequestData#failed(com.telrebex.common.core.bl.transfer.userconnection.ConnectionState, UserMessage, UserMessageError)
     */
    @Override
    public void failed(ConnectionState state, UserMessage request, UserMessageError error) {
        // Before children are dispatched, the failure is reported directly. Afterwards each child
        // is stopped, and the failure is reported here only if no children remain.
        if (isResendable())
            _failed(state, request, error);
        else {
            DataTransferSubRequest[] children = getChildren();
            if (children != null && children.length >= 1) {
                for (int i = 0; i < children.length; i++)
                    m_service.getTransferService().stop(state, children[i]);
            }
            else
                _failed(state, request, error);
        }
    }

    private void _failed(ConnectionState state, UserMessage request, UserMessageError error) {
        // error must be non-null, since its code and message go into the event.
        super.failed(state, request, error);
        fireTransferEvent(new RepositoryTransferEvent(m_repository,
            5, new TransferEventError(error.getCode(), error.getMessage())));
        fireRemoteEvent(state, 5, error);
    }

    @Override
    public void started(ConnectionState state) {
        super.started(state);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 0));
        fireRemoteEvent(state, 0, null);
    }

    @Override
    public void suspended(ConnectionState state) {
        super.suspended(state);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 3));
    }

    @Override
    public void restarted(ConnectionState state) {
        super.restarted(state);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 4));
    }

    @Override
    public void hold(ConnectionState state) {
        super.hold(state);
        // Each hold starts with no recorded child failure.
        resetError();
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 8));
    }

    @Override
    public void processed(ConnectionState state) {
        super.processed(state);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 2));
    }

    @Override
    public void resumed(ConnectionState state) {
        super.resumed(state);
        fireTransferEvent(new RepositoryTransferEvent(m_repository, 1));
        fireRemoteEvent(state, 1, null);
    }
}
