/*
 * Keeps an entry's content in an external file. The file is named from the entries path prefix, an
 * id stored in the entry's record, and the extension of the entry's URL. Child entries get a new
 * UID written into their record when they are created. Entries rebuilt from a record read that id
 * back. The path and the ExternalConnection are made lazily, the first time a stream is opened, a
 * removal is prepared or getDocumentPath() is called. Opening a stream marks the entry opened. The
 * returned wrapper stream marks it closed again and keeps its size in step with writes.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.ExternalConnection;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Repository entry whose content is kept in an external file.
 */
public class ExternalFileRepositoryEntry extends BaseRepositoryEntry {

    /**
     * Byte offset of the 8-byte id within an entry's record, as the getLong and setLong calls
     * show.
     */
    static final int ID = 24;
    /**
     * The record is 8 bytes longer than the id offset, 24 + 8 = 32, to hold the long id.
     */
    static final int LENGTH = ID + 8;

    /**
     * Zero means no id was assigned, and then initializeDocumentPath() leaves the path null.
     */
    private long m_id;
    /**
     * Built once and then kept, even if the entry's URL changes later.
     */
    private String m_documentPath;
    /**
     * Made once by initializeDocument() and reused by every open, and close() closes it.
     */
    private ExternalConnection m_document;
    
    /**
     * Constructor
     * @param aEntries
     * @param aEntryPos
     * @throws RepositoryException 
     */
    ExternalFileRepositoryEntry(
            final ExternalFileRepositoryEntries aEntries, 
            final int aEntryPos) 
    throws RepositoryException {
        super(aEntries, aEntryPos);
        try {
            // Reads the id back from the same offset that the child constructor writes it to.
            m_id = aEntries.getLong(aEntryPos + ID);
        } catch (DataSourceException e) {
            throw new ClientRepositoryException(e);
        }
    }
    
    /**
     * Constructor 
     * @param aEntries The ExternalFileRepositoryEntries object that this entry belongs to
     * @param aName Name of this entry.
     * @throws RepositoryException
     */
    ExternalFileRepositoryEntry(
            final ExternalFileRepositoryEntries aEntries,
            final String aName)
    throws RepositoryException {
        super(aEntries, aName, null);
        // This path assigns no id, so m_id stays 0 and the entry never gets an external file. Its
        // stream opens return null.
        onRepositoryCreate();
    }

    ExternalFileRepositoryEntry(
            final ExternalFileRepositoryEntries aEntries, 
            final String aName, 
            final BaseRepositoryEntry aParentEntry)
    throws RepositoryException {
        super(aEntries, aName, aParentEntry);
        try {
            final int pos = m_entry + ID;
            // The id is written to the record right away, so rebuilding the entry from its offset
            // later gives the same file name.
            m_id = Platform.createUID();
            aEntries.setLong(pos, m_id);
        } catch (DataSourceException e) {
            throw new ClientRepositoryException(e);
        }
        onConnectionCreate();
    }

    /**
     * Builds the external file path from the entries path, the id and the
     * extension of the given name.
     * @param aEntries
     * @param aId
     * @param aName
     * @return
     */
    private static String createExternalConnectionPath(
            final ExternalFileRepositoryEntries aEntries,
            final long aId,
            final String aName) {
        // Only a dot after the first character starts an extension. "a.txt" gives ".txt", while
        // ".cfg" and "name" give no extension. The id string is put directly after the prefix, so
        // "/data/" with id 7 and "a.txt" gives "/data/" + Platform.toString(7) + ".txt".
        final int pos = aName.lastIndexOf('.');
        String ext = pos > 0 ? aName.substring(pos) : "";
        return aEntries.getPath() + Platform.toString(aId) + ext;
    }
    
    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#createNew(java.lang.String)
     */
    BaseRepositoryEntry createNew(final String aName)
    throws RepositoryException {
        return new ExternalFileRepositoryEntry(
                (ExternalFileRepositoryEntries)m_entries,
                aName, 
                this);
    }

    private void initializeDocumentPath() throws IOException  {
        // Runs at most once per entry that has an id. Entries with id 0 keep a null path.
        if (m_id != 0 && m_documentPath == null) {
            try {
                m_documentPath = createExternalConnectionPath(
                        (ExternalFileRepositoryEntries)m_entries,
                        m_id,
                        getUrl());
            }
            catch (final RepositoryException e) {
                throw new IOException(e);
            }
        }
    }
    
    private void initializeDocument() throws IOException {
        initializeDocumentPath();
        // No connection is made without a path, which leaves m_document null for callers to test.
        if (m_documentPath != null && m_document == null) {
            m_document = Platform.createExternalConnection(m_documentPath);
        }
    }
    
    /**
     * @see com.telrebex.client.core.bl.repository.BaseRepositoryEntry#onBeforeRemoving()
     */
    protected void onBeforeRemoving() throws RepositoryException {
        try {
            // Any error while building the path or connection is turned into a
            // ClientRepositoryException to match this method's contract.
            initializeDocument();
        } catch (final IOException e) {
            throw new ClientRepositoryException(e);
        }
        // Nothing is removed when the entry has no external file.
        if (m_document != null) {
            try {
                m_document.remove();
            } catch (final IOException e) {
                throw new ClientRepositoryException(e);
            }
        }
    }
        
    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#openOutputStream(boolean)
     */
    public synchronized OutputStream openOutputStream(final boolean aResume) 
            throws IOException {
        initializeDocument();
        // An entry with no external file gives null instead of throwing, so callers must check the
        // result.
        if (m_document == null) {
            return null;
        }
        setOpened();
        // A stream that fails to open leaves the entry closed again, with its size kept.
        final OutputStream stream;
        try {
            stream = m_document.openOutputStream(aResume);
        } catch (final IOException e) {
            setClosed();
            throw e;
        }
        // The size is reset only after the file stream opened, so a failed open keeps the old
        // size.
        if (!aResume) {
            setSize(0);
        }
        // The wrapper starts counting at the current size, which is 0 unless resuming, and marks
        // the entry closed when it is closed.
        return new ExternalFileRepositoryEntryOutputStream(stream, this);
    }

    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#openInputStream()
     */
    public synchronized InputStream openInputStream() throws IOException {
        initializeDocument();
        if (m_document == null) {
            return null;
        }
        // setOpened() comes before the open attempt, and the catch below undoes it if that attempt
        // fails.
        setOpened();
        final InputStream stream;
        try {
            stream = m_document.openInputStream();
        } catch (final IOException e) {
            setClosed();
            throw e;
        }
        return new ExternalFileRepositoryEntryInputStream(stream, this);
    }

    /**
     * @see com.telrebex.common.toolkit.bl.repository.PackageRepositoryConnection#close()
     */
    public synchronized void close() throws IOException {
        // super.close() runs in finally, so the entry closes even when closing the file connection
        // throws.
        try {
            if (m_document != null) {
                m_document.close();
            }
        }
        finally {
            super.close();
        }
    }
    
    /**
     * Builds the path without opening a connection. It returns null when the entry has no id.
     */
    public String getDocumentPath() throws IOException {
        initializeDocumentPath();
        return m_documentPath;
    }
}
