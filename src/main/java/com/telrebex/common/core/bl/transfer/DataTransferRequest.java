package com.telrebex.common.core.bl.transfer;

import com.telrebex.common.core.bl.transfer.userconnection.ConnectionState;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessage;
import com.telrebex.common.core.bl.transfer.userconnection.UserMessageError;
import com.telrebex.common.core.bl.transfer.userconnection.UserRequestData;
import com.telrebex.common.toolkit.bl.WrappedException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.services.RepositoryConnectionTransferEvent;
import com.telrebex.common.toolkit.services.TransferEvent;
import com.telrebex.common.toolkit.services.TransferEventError;

/**
 * Data Transfer Request
 * 
 */
class DataTransferRequest extends UserRequestData {
    private final TransferBlock m_block = new TransferBlock();
    private final DataTransferServiceImpl m_service;
    private final TransferInfo m_id;
    private final RepositoryConnection m_document;

    private DataTransferRequest(String token, DataTransferServiceImpl service,
        RepositoryConnection file, long version, long size, int priority, long expires)
        throws IOException, RepositoryException {
        
        // Local download, so remote is false.
        this(token, service, file, version, size, priority, expires, false);
    }
    
    /**
     * Constructor
     * @param token token
     * @param service service
     * @param file file
     * @param size size
     * @param priority priority
     * @param expires expiration time
     * @throws IOException - if IO error
     * @throws RepositoryException - if any error
     */
    DataTransferRequest(String token, DataTransferServiceImpl service,
        RepositoryConnection file, long size, int priority, long expires)
        throws IOException, RepositoryException {
        
        // Uses the file's current local version as the version to request.
        this(token, service, file, file.getVersion(), size, priority, expires);
    }
    
    DataTransferRequest(String token, DataTransferServiceImpl service,
        RepositoryConnection file, long version, long size, int priority, long expires, boolean remote)
        throws IOException, RepositoryException {
        
        super(token, priority, expires, remote);
        m_document = file;
        m_id = new TransferInfo(m_document.getUrl(), version, size, priority);
        // The message is built around m_block, and processData resets m_block to the offset wanted
        // next.
        setMessage(new TransferBlockMessage(0, m_id, m_block));
        m_service = service;
    }

    /**
     * Writes information about an internal event
     * @param priority The minimum priority to display this line (due to the module specific filter)
     * @param message The information to write
     */
    public void println(int priority, String message) {
        m_service.println(priority, message);
    }

    protected final void reset(long size) {
        m_block.reset(size);
    }
    
    /**
     * Returns the owner of the document
     * @return the owner of the document
     */
    public Credentials getCredentials() throws RepositoryException {
        return m_document.getOwner();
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
        buffer.append("|");
        m_block.toString(buffer);
        buffer.append("}");
    }

    /**
     * @see com.telrebex.common.core.bl.transfer.userconnection.UserRequestData#getRequestUrl()
     */
    @Override
    public String getRequestUrl() {
        return m_id.getUrl();
    }
    
    /**
     * @return file corresponding to the request
     */
    public RepositoryConnection getDocument() {
        return m_document;
    }
    
    /**
     * Returns file size (if exists)
     * @return file size (if exists)
     * @throws IOException - if IO error
     */
    long getSize() throws IOException {
        return m_document.getSize();
    }

    /**
     * Writes data to the document
     * @param block block to write
     * @param append true if append data
     * @return size of the file
     * @throws IOException - if IO error
     */
    long writeData(byte[] block, boolean append) throws IOException {
        // With append false, the document is rewritten from the start. Returns the document size
        // after the write, not the number of bytes written.
        long current = append ? m_document.getSize() : 0;
        OutputStream output = null;
        try {
            output = m_document.openOutputStream(append);
            output.write(block);
        }
        finally {
            if (output != null)
                output.close();
        }
        
        return m_document.getSize();
    }

    /**
     * Synchronized so two responses cannot write to the document at once.
     */
    private synchronized boolean processData(TransferBlock data)
        throws RepositoryException, IOException {

        long offset = data.getOffset();
        // Offset 0 restarts the file. Otherwise the local size must equal the offset. On a
        // mismatch the block is reset to the local size and the request repeats from there; for
        // example, local 4096 against offset 8192 asks again from 4096.
        long current = (offset == 0) ? 0 : getSize();
        if (current != offset) {
            m_block.reset(current);
            return false;
        }

        byte[] block = data.getData();
        // An empty block ends the transfer as complete.
        if (block.length <= 0)
            return true;
            
        long length = writeData(block, current != 0);
        // Keeps requesting until the local size reaches the expected size. For example, 100000
        // bytes with 32768-byte blocks needs four responses, the last carrying 1696 bytes.
        if (length < m_id.getSize()) {
            m_block.reset(length);
            return false;
        }

        return true;
    }

    /**
     * @see com.telrebex.common.core.bl.transfer.userconnection.UserRequestData#completed(com.telrebex.common.core.bl.transfer.userconnection.ConnectionState, UserMessage)
     */
    @Override
    public boolean completed(ConnectionState state, UserMessage response) throws WrappedException {
        // Returning false keeps the request for the next block. Returning true closes the document
        // after event 6.
        super.completed(state, response);
        
        if (processData(((TransferBlockMessage)response).getData())) {
            fireTransferEvent(new RepositoryConnectionTransferEvent(m_document, 6));
            m_document.close();
            return true;
        }

        return false;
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
        super.failed(state, request, error);
        // Progress events carry the current block offset and the expected total size.
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 5,
            new TransferEventError(error.getCode(), error.getMessage())));
    }

    @Override
    public void started(ConnectionState state) {
        super.started(state);
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 0));
    }

    @Override
    public void suspended(ConnectionState state) {
        super.suspended(state);
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 3));
    }

    @Override
    public void restarted(ConnectionState state) {
        super.restarted(state);
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 4));
    }

    @Override
    public void processed(ConnectionState state) {
        super.processed(state);
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 2));
    }

    @Override
    public void resumed(ConnectionState state) {
        super.resumed(state);
        fireTransferEvent(new RepositoryConnectionTransferEvent(m_document,
            m_block.getOffset(), m_id.getSize(), 1));
    }
}
