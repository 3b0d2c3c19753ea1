package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.ArrayImpl;
import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserConnectionService;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.toolkit.bl.ITimer;
import com.telrebex.common.toolkit.bl.Properties;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.log.Log;
import com.telrebex.common.toolkit.bl.log.WrapperLog;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.bl.repository.RepositoryServiceException;
import com.telrebex.common.toolkit.bl.transfer.TransferException;
import com.telrebex.common.toolkit.services.DataTransferService;
import com.telrebex.common.toolkit.services.RepositoryService;

/**
 * Data Transfer Service Implementation
 * 
 */
public abstract class DataTransferServiceImpl extends TransferServiceImpl
    implements DataTransferService {

    /**
     * Block Size property name
     */
    protected static final String BLOCK_SIZE_PROP_NAME = "BLOCK_SIZE";

    /**
     * Default block size
     */
    protected static final int DEFAULT_BLOCK_SIZE = 32768;
    protected final int m_blockSize;
    protected final RepositoryService m_repositoryService;
    
    /**
     * Constructor
     * @param log log
     * @param props properties
     * @param repository repository service
     * @param connections user connection service
     * @param timer internal clock
     */
    public DataTransferServiceImpl(Log log, Properties props,
        RepositoryService repository, UserConnectionService connections, ITimer timer) {
        
        // The service name is the connection service name plus " Transfer", and the log is wrapped
        // in a TransferLog.
        super(connections.getName() + " Transfer", new TransferLog(log), props, connections, timer);

        // Block size in bytes for served data, read from the BLOCK_SIZE property with
        // DEFAULT_BLOCK_SIZE as the default.
        m_blockSize = getPropertyValue(props, DEFAULT_BLOCK_SIZE, BLOCK_SIZE_PROP_NAME);
        m_repositoryService = repository;
        // Block messages are registered to this service itself, and transfer announcements to a
        // RequestTransferCallback.
        register(new TransferBlockMessage(), this);
        register(new RequestTransferMessage(), new RequestTransferCallback(this));
    }
    
    UserConnectionService getConnections() {
        return m_connections;
    }

    WrapperLog getLog() {
        return m_log;
    }

    RepositoryService getRepositoryService() {
        return m_repositoryService;
    }

    Properties getProperties() {
        return m_properties;
    }
    
    /**
     * Returns the service identifier
     * @return the service identifier
     */
    @Override
    protected String getId() {
        return "DT";
    }
    
    /**
     * Adds a new connection request
     * @param resendable true if resendable
     * @param state current state
     * @param request component to add
     */
    void add(boolean resendable, final ConnectionState state, final UserRequestData request) {
        addRequest(resendable, state, request);
    }

    /**
     * Start a new downloading operation
     * @param token token name
     * @param priority sending priority
     * @param expires expiration time
     * @param item file to send
     * @param size file size
     * @return true if file is resumed successfully; otherwise false
     * @throws TransferException - if any error
     * @see com.telrebex.common.toolkit.services.DataTransferService#startDownload(String, int, long, RepositoryConnection, long)
     */
    @Override
    public boolean startDownload(String token, int priority, long expires,
        RepositoryConnection item, long size) throws TransferException {

        try {
            // Returns false without error when the owner has no connection state. Duplicates are
            // checked before the request is added.
            ConnectionState state = findUserState(item.getOwner());
            if (state == null)
                return false;

            checkForDuplicates(state, item.getUrl());
            addRequest(state, new DataTransferRequest(token, this, item, size, priority, expires));
        }
        catch (IOException throwable) {
            throw new TransferException(throwable);
        }
        catch (RepositoryException throwable) {
            throw new TransferException(throwable);
        }

        return true;
    }

    /**
     * Start a new uploading operation
     * @param token token name
     * @param priority sending priority
     * @param expires expiration time
     * @param item file to send
     * @return true if file is resumed successfully; otherwise false
     * @throws TransferException - if any error
     * @see com.telrebex.common.toolkit.services.DataTransferService#startUpload(String, int, long, RepositoryConnection)
     */
    @Override
    public boolean startUpload(String token, int priority, long expires,
        RepositoryConnection item) throws TransferException {

        try {
            ConnectionState state = findUserState(item.getOwner());
            if (state == null)
                return false;

            // An upload sends only a RequestTransferMessage with the file's URL, version, size and
            // expiry; no file data is sent here. Priority travels as the message mode.
            RequestTransferMessage message = new RequestTransferMessage(token,
                        item.getUrl(), item.getVersion(), item.getSize(), expires);
                        
            message.setMode(priority);
            message.resetUID();
            
            _send(state, message);
        }
        catch (Throwable t) {
            // Any Throwable, runtime errors included, is wrapped in a TransferException.
            throw new TransferException(t);
        }

        return true;
    }
    
    /**
     * Writes information about an internal event
     * @param priority The minimum priority to display this line (due to the module specific filter)
     * @param message The information to write
     */
    public void println(int priority, String message) {
        if (m_log.isPrintable(priority)) {
            m_log.println(priority, message);
        }
    }

    void requestDownload(ConnectionState state, String token,
        int priority, long expires, String url, long version, long size) {

        try {
            // Requests made here are marked remote. Any error is only logged at priority 70, and
            // the caller gets no signal.
            checkForDuplicates(state, url);
            RepositoryConnection file = m_repositoryService.createConnection(url, state.getCredentials());
            addRequest(state, new DataTransferRequest(token, this, file, version, size, priority, expires, true));
        }
        catch (Throwable t) {
            m_log.println(70, "Error while invoking remove transfer request for: " + toString(), t);
        }
    }
    
    protected RepositoryConnection getRepositoryConnection(String url, Credentials owner)
        throws RepositoryServiceException {

        return m_repositoryService.openConnection(url, owner);
    }

    /**
     * Returns a byte array containing data related to a specific connection UID
     * @param state current state
     * @param id file unique identifier as an instance of TransferInfo 
     * @param offset offset
     * @return a byte array containing the data requested
     * @throws RepositoryServiceException - if repository access failed
     * @throws IOException - if IO operation failed
     * @throws DataTransferException - if access failed
     */
    protected byte[] getResponseData(ConnectionState state, TransferInfo id, final long offset)
        throws RepositoryServiceException, IOException, DataTransferException {

        RepositoryConnection item = getRepositoryConnection(id.getUrl(), state.getCredentials());
        long actualSize = item.getSize();
        // A size change since the request was made rejects it as invalid, so blocks from a changed
        // file are not mixed.
        if (id.getSize() != actualSize)
            throw new DataTransferException(UserMessageError.TRANSFER_INVALID_REQUEST);

        // Block length is the smaller of m_blockSize and the bytes left; for example, size 100000
        // and offset 98304 gives 1696. An offset past the end gives a negative length and fails.
        // An offset at the end gives an empty array, which the receiver treats as complete.
        int block = (int)Math.min(m_blockSize, actualSize - offset);
        if (block < 0)
            throw new DataTransferException(UserMessageError.TRANSFER_DATA_ACCESS_FAILED);
        
        byte[] data = new byte[block];
        if (block == 0)
            return data;

        InputStream input = null;
        try {
            input = item.openInputStream();
            // The stream must skip exactly offset bytes, and a short skip fails verification.
            // readFully then fills the whole block.
            if (input.skip(offset) != offset)
                throw new DataTransferException(UserMessageError.TRANSFER_VERIFICATION_FAILED);

            input.readFully(data);
        }
        finally {
            if (input != null)
                input.close();
        }

        return data;
    }

    /**
     * @see com.telrebex.common.core.bl.transfer.TransferServiceImpl#createResponse(com.telrebex.common.core.bl.transfer.userconnection.ConnectionState, com.telrebex.common.core.bl.transfer.userconnection.UserMessage)
     */
    @Override
    protected UserMessage createResponse(ConnectionState state, UserMessage request) {
        // Only message id 1411 gets a response; any other id returns null.
        if (request.getID() == 1411) {
            UserMessage response = null;
            TransferBlockMessage download = (TransferBlockMessage)request;
            TransferBlock requestedBlock = download.getData();
            TransferBlock responseBlock  = new TransferBlock();
            try {
                byte[] block = getResponseData(state, download.getTransferInfo(),
                    requestedBlock.getOffset());
                    
                responseBlock.reset(requestedBlock.getOffset(), block);
                response = new TransferBlockMessage(1,
                    download.getTransferInfo(), responseBlock);
            }
            catch (Throwable throwable) {
                // Any failure, including the checks above, becomes an error response carrying the
                // throwable instead of propagating.
                response = new TransferBlockMessage(1,
                    download.getTransferInfo(), throwable);
            }

            return response;
        }

        return null;
    }
    
    /**
     * Stops a uploading request
     * @param state current state
     * @param request file to stop
     * @return true if file is stopped successfully; otherwise false
     */
    boolean stop(ConnectionState state, DataTransferRequest request) {
        // Stops the request by its URL, not by object identity.
        return _stopRequest(state, request.getRequestUrl());
    }
    
    /**
     * Return status of a current process (transferring/uploading a file)
     * @param item  the file itself
     * @return status of a current process (transferring/uploading a file)
     * @throws TransferException - if any error
     */
    @Override
    public int getDownloadStatus(RepositoryConnection item) throws TransferException {
        try {
            return getRequestStatus(item.getOwner(), item.getUrl());
        }
        catch (RepositoryException throwable) {
            throw new TransferException(throwable);
        }
    }

    /**
     * Stops a current process (transferring/uploading a file)
     * @param item the file itself
     * @return true if the file is stopped successfully; otherwise false
     * @throws TransferException - if cant stop
     */
    @Override
    public boolean stopDownload(RepositoryConnection item) throws TransferException {
        try {
            return stopRequest(item.getOwner(), item.getUrl());
        }
        catch (RepositoryException throwable) {
            throw new TransferException(throwable);
        }
    }
    
    /**
     * Returns an array of all RepositoryConnection(s) that are active for specified user 
     * @param owner the file owner
     * @return an array of all RepositoryConnections that are active
     */
    @Override
    public RepositoryConnection[] getActiveTransfers(Credentials owner) {
        UserRequestData[] items = getActiveRequests(owner);
        ArrayImpl buffer = new ArrayImpl();
        UserRequestData item;

        for (int i = 0; i < items.length; i++) {
            item = items[i];
            // Only DataTransferRequest instances are returned, as their documents.
            if (item instanceof DataTransferRequest)
                buffer.add(((DataTransferRequest)item).getDocument());
        }
    
        RepositoryConnection[] connections = new RepositoryConnection[buffer.size()];
        buffer.copyTo(connections);
        
        return connections;
    }
}
