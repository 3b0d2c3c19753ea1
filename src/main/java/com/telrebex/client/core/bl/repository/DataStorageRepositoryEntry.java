/*
 * Exposes a repository entry whose bytes live in a DataStorage shared down the entry tree. open()
 * and create() copy this entry's storage into the entry they return, so children read and write
 * the same storage. Each entry keeps at most one input stream and one output stream object.
 * openInputStream() and openOutputStream() reuse that object and call setup() on it. close()
 * cleans both streams up and drops them, so the next open builds fresh ones. A null storage makes
 * both open calls throw.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

public class DataStorageRepositoryEntry extends BaseRepositoryEntry {

    /**
     * Passed to the base entries class as this entry type's record length. Entries with extra
     * fields, such as ExternalFileRepositoryEntry, define their own.
     */
    static final int LENGTH = 24;

    /**
     * Set only through setDataStorage(). When it is null, opening a stream fails with an
     * IOException.
     */
    private DataStorage m_storage;
    /**
     * Made lazily by openInputStream() and cleared by close().
     */
    private DataStorageRepositoryEntryInputStream m_input;
    /**
     * Made lazily by openOutputStream() and cleared by close().
     */
    private DataStorageRepositoryEntryOutputStream m_output;

    /**
     * Constructor
     * @param aEntries
     * @param aEntryPos
     * @throws RepositoryException 
     */
    DataStorageRepositoryEntry(
            final DataStorageRepositoryEntries aEntries, 
            final int aEntryPos) 
    throws RepositoryException {
        // Used to rebuild an existing entry from its record, with no create hook run.
        super(aEntries, aEntryPos);
    }
    
    /**
     * Constructor 
     * @param aEntries The DataStorageRepositoryEntries object that this entry belongs to
     * @param aName Name of this entry.
     * @throws RepositoryException
     */
    DataStorageRepositoryEntry(
            final DataStorageRepositoryEntries aEntries,
            final String aName)
    throws RepositoryException {
        super(aEntries, aName, null);
        // A top-level entry has no parent, so the repository-level create hook runs here.
        onRepositoryCreate();
    }

    /**
     * Internal constructor, used when creating child entries
     * @param aEntries The DataStorageRepositoryEntries object that this entry belongs to
     * @param aName Name of this entry
     * @param aParentEntry Entry that holds the viewpoint of the parent node
     * @throws RepositoryException
     */    
    DataStorageRepositoryEntry(
            final DataStorageRepositoryEntries aEntries,
            final String aName, 
            final BaseRepositoryEntry aParentEntry)
    throws RepositoryException {
        super(aEntries, aName, aParentEntry);
        // Child entries come through createNew(), so the connection-level create hook runs
        // instead.
        onConnectionCreate();
    }
    
    /**
     * Synchronized like the stream methods, so a storage swap can't interleave with an open on the
     * same entry.
     */
    public synchronized void setDataStorage(final DataStorage aStorage) {
        m_storage = aStorage;
    }
    
    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#open(java.lang.String)
     */
    public synchronized RepositoryConnection open(final String aPath)
    throws RepositoryException {
        // The cast relies on super.open() returning an entry of this class. The returned
        // connection gets this entry's storage, because it has none of its own.
        final DataStorageRepositoryEntry connection = 
            (DataStorageRepositoryEntry)super.open(aPath);
        
        connection.setDataStorage(m_storage);
        return connection;
    }

    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#create(java.lang.String)
     */
    public synchronized RepositoryConnection create(final String aName) 
            throws RepositoryException {
        // As in open(), the new child shares this entry's storage so its streams can work.
        final DataStorageRepositoryEntry connection = (DataStorageRepositoryEntry)super.create(aName);
        
        connection.setDataStorage(m_storage);
        return connection;
    }


    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#createNew(java.lang.String)
     */
    BaseRepositoryEntry createNew(final String aName)
    throws RepositoryException {
        // Passing this as the parent sends the new entry through the child constructor and
        // onConnectionCreate().
        return new DataStorageRepositoryEntry(
                (DataStorageRepositoryEntries)m_entries,
                aName,
                this);
    }

    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#onBeforeRemoving()
     */
    protected void onBeforeRemoving() throws RepositoryException {
    }
    
    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#openOutputStream(boolean)
     */
    public synchronized OutputStream openOutputStream(final boolean aResume) 
            throws IOException {
        // Fails early, so the stream never runs with no storage behind it.
        if (m_storage == null) {
            throw new IOException("Invalid page storage for repository entry");
        }
        if (m_output == null) {
            m_output = new DataStorageRepositoryEntryOutputStream();
        }
        // The size is reset before setup(), because setup() starts the write position at the
        // entry's current size. A size of 100 with aResume true gives writes starting at 100, and
        // with aResume false they start at 0.
        if (!aResume) {
            setSize(0);
        }
        // setup() runs on every open, even when the stream object is reused, so its entry, storage
        // and position are always current.
        m_output.setup(this, m_storage);
        setOpened();
        return m_output;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#openInputStream()
     */
    public synchronized InputStream openInputStream() throws IOException {
        if (m_storage == null) {
            throw new IOException("Invalid page storage for repository entry");
        }
        if (m_input == null) {
            m_input = new DataStorageRepositoryEntryInputStream();
        }
        // setup() resets the read position to 0, so each open reads from the start.
        m_input.setup(this, m_storage);
        setOpened();
        return m_input;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#close()
     */
    public synchronized void close() throws IOException {
        // cleanup() on each stream also marks this entry closed. Nulling the fields makes the next
        // open build a new stream object.
        if (m_output != null) {
            m_output.cleanup();
        }
        m_output = null;
        if (m_input != null) {
            m_input.cleanup();
        }
        m_input = null;
        
        // setClosed() is called here as well, so the entry ends closed even when no stream was
        // ever opened.
        setClosed();
        super.close();
    }        
}
