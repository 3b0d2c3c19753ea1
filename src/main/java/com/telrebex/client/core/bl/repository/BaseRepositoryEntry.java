/*
 * Represents one stored record, which is a repository when its parent is 0 and otherwise a
 * connection inside the repository whose record offset it holds. The record stores version and
 * size as longs and URL and parent as int offsets at the positions given by the constants; the
 * object caches these values and writes changes straight back through BaseRepositoryEntries.
 * Public removals commit at once, while setVersion and setSize leave the commit to close or a
 * later call. Subclasses supply createNew and onBeforeRemoving.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datamanager.InsertableData;
import com.telrebex.common.core.platform.AbstractConnection;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.repository.Credentials;
import com.telrebex.common.toolkit.bl.repository.Repository;
import com.telrebex.common.toolkit.bl.repository.RepositoryConnection;
import com.telrebex.common.toolkit.bl.repository.RepositoryException;

/**
 * Base class для типов запроса в соединения к репозиториям
 * - виртуальным файлам
 * - лог файлам
 * - файлам
 */
public abstract class BaseRepositoryEntry extends AbstractConnection implements RepositoryConnection, Repository, BaseRepositoryEntryKey, InsertableData {

    /**
     * Separator that must follow this repository's URL at the start of any connection URL.
     */
    private static final String CONNECTION_DELIMETER = "/";
    /**
     * Version.
     */
    static final int VERSION = 0;

    /**
     * Size.
     */
    static final int SIZE = 8;

    /**
     * Url.
     */
    static final int URL = 16;

    /**
     * Parent.
     */
    static final int PARENT = 20;

    /**
     * Размер записи.
     */
    static final int LENGTH = 24;

    /**
     * Set while the entry is open; setOpened throws if it is already set, and setClosed clears it.
     */
    private boolean m_isOpened;
    /**
     * Версия.
     */
    private long m_version;

    /**
     * Размер.
     */
    private long m_size;

    /**
     * Смещение от начала файла ссылкающегося на UTF-строку с URL.
     */
    private int m_url;

    /**
     * Смещение от начала файла ссылкающегося на parent.
     */
    private int m_parent;

    /**
     * Смещение записи с данными.
     */
    int m_entry;
    /**
     * Shared record store and index through which all reads, writes, lookups and notifications go.
     */
    final BaseRepositoryEntries m_entries;

    final synchronized void setOpened() throws IOException {
        if (m_isOpened) {
            throw new IOException(393223);
        }
        m_isOpened = true;
    }

    final synchronized void setClosed() {
        m_isOpened = false;
    }

    /**
     * Wraps an existing record and loads all of its fields from the given offset.
     */
    BaseRepositoryEntry(BaseRepositoryEntries entries, int offset) throws RepositoryException {
        m_entries = entries;
        setEntry(offset);
    }

    /**
     * Creates a new record: the URL text is stored with type 0, and a null parent makes it a
     * repository. The offset returned by insert becomes m_entry, and newData writes the URL and
     * parent into a freshly allocated record.
     */
    BaseRepositoryEntry(BaseRepositoryEntries entries, String url, BaseRepositoryEntry parent) throws RepositoryException {
        m_entries = entries;
        m_url = entries.string2offset(url, 0);
        m_parent = parent == null ? 0 : parent.m_entry;
        try {
            m_entry = m_entries.insert(this);
        } catch (DataSourceException e) {
            throw new ClientRepositoryException(e);
        }
    }

    /**
     * Commits before notifying, so listeners see the new record already stored.
     */
    final void onRepositoryCreate() throws RepositoryException {
        commit();
        m_entries.repositoryCreated(this);
    }

    final void onConnectionCreate() throws RepositoryException {
        commit();
        m_entries.connectionCreated(this);
    }

    final int getEntry() {
        return m_entry;
    }

    /**
     * m_entry changes only after every read has succeeded.
     */
    final void setEntry(int offset) throws RepositoryException {
        try {
            m_version = m_entries.getLong(offset + VERSION);
            m_size = m_entries.getLong(offset + SIZE);
            m_url = m_entries.getInt(offset + URL);
            m_parent = m_entries.getInt(offset + PARENT);
            m_entry = offset;
        } catch (DataSourceException e) {
            throw new ClientRepositoryException(e);
        }
    }

    final BaseRepositoryEntries getEntries() {
        return m_entries;
    }

    final void commit() throws RepositoryException {
        m_entries.commit();
    }

    public final Credentials getOwner() {
        return m_entries.getOwner();
    }

    private void checkConnectionUrl(String myurl, String url) throws RepositoryException {
        if (!url.startsWith((myurl.endsWith(CONNECTION_DELIMETER) ? myurl : myurl + CONNECTION_DELIMETER))) {
            throw new ClientRepositoryException(393219, url);
        }
    }

    /**
     * Looks only among this entry's children; a missing connection is reported with its URL.
     */
    public synchronized RepositoryConnection open(String url) throws RepositoryException {
        RepositoryConnection connection = find(url);
        if (connection == null) {
            throw new ClientRepositoryException(393218, url);
        }
        return connection;
    }

    public synchronized RepositoryConnection create(String url) throws RepositoryException {
        RepositoryConnection connection = find(url);
        if (connection != null) {
            return connection;
        }
        return createNew(url);
    }

    public final synchronized boolean exists(String url) throws RepositoryException {
        return find(url) != null;
    }

    /**
     * Rejects URLs outside this repository before searching the children of this record.
     */
    public final synchronized BaseRepositoryEntry find(String url) throws RepositoryException {
        checkConnectionUrl(getUrl(), url);
        return m_entries.find(url, m_entry);
    }

    /**
     * Returns false when nothing matches; otherwise removes the connection and commits at once.
     */
    public final synchronized boolean remove(String url) throws RepositoryException {
        BaseRepositoryEntry entry = find(url);
        if (entry == null) {
            return false;
        }
        entry._remove();
        commit();
        return true;
    }

    /**
     * Removes this entry itself, and for a repository all of its connections first, then commits.
     */
    public final synchronized void removeAll() throws RepositoryException {
        _remove();
        commit();
    }

    /**
     * Returns null for a repository, because its parent offset is 0.
     */
    public final Repository getRepository() throws RepositoryException {
        return getParent();
    }

    final BaseRepositoryEntry getParent() throws RepositoryException {
        return m_parent == 0 ? null : m_entries.createEntryFromOffset(m_parent);
    }

    /**
     * Only repositories may list; calling this on a connection throws.
     */
    public final synchronized RepositoryConnection[] list() throws RepositoryException {
        if (m_parent != 0) {
            throw new ClientRepositoryException(393225);
        }
        return m_entries.childrenOf(m_entry);
    }

    public final synchronized void remove() throws RepositoryException {
        _remove();
        commit();
    }

    /**
     * Order matters: notify first, then let the subclass release its resources, then delete the
     * record. No commit happens here, so callers must commit.
     */
    final synchronized void _remove() throws RepositoryException {
        try {
            if (m_parent == 0) {
                m_entries.repositoryRemoving(this);
            } else {
                m_entries.connectionRemoving(this);
            }
            onBeforeRemoving();
            m_entries.remove(this);
        } catch (DataSourceException e) {
            throw new ClientRepositoryException(e);
        }
    }

    public final synchronized long getVersion() {
        return m_version;
    }

    /**
     * Writes to the record only when the value changes, and does not commit.
     */
    public final synchronized void setVersion(long version) throws RepositoryException {
        if (m_version != version) {
            try {
                m_entries.setLong(m_entry + VERSION, m_version = version);
            } catch (DataSourceException e) {
                throw new ClientRepositoryException(e);
            }
        }
    }

    public final synchronized long getSize() {
        return m_size;
    }

    /**
     * Behaves like setVersion, but reports a storage failure as an IOException.
     */
    public final synchronized void setSize(long size) throws IOException {
        if (m_size != size) {
            try {
                m_entries.setLong(m_entry + SIZE, m_size = size);
            } catch (DataSourceException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Resolves the stored string offset to text on every call.
     */
    public final synchronized String getUrl() throws RepositoryException {
        return m_entries.offset2string(m_url);
    }

    public String info() throws RepositoryException {
        return new StringBuffer("Offset=").append(m_entry).append(" Version=").append(getVersion()).append(" Size=")
                .append(getSize()).append(" Url=").append(getUrl()).append(" Parent=").append(m_parent).toString();
    }

    public final String toString() {
        try {
            return new StringBuffer().append(" Version=").append(getVersion()).append(" Size=").append(getSize())
                    .append(" Url=").append(getUrl()).toString();
        } catch (RepositoryException ignored) {
        }
        return super.toString();
    }

    /**
     * Equal only when the superclass equality holds and both refer to the same record offset;
     * hashCode uses that offset to stay consistent with this.
     */
    public boolean equals(Object other) {
        return super.equals(other) && m_entry == ((BaseRepositoryEntry) other).m_entry;
    }

    public int hashCode() {
        return m_entry;
    }

    /**
     * Commits pending changes; super.close runs even when the commit fails, and that failure is
     * rethrown as an IOException.
     */
    public void close() throws IOException {
        try {
            commit();
        } catch (RepositoryException e) {
            throw new IOException(e);
        } finally {
            super.close();
        }
    }

    /**
     * Allocates a record and writes the URL; the parent is written only when it is nonzero, since
     * a repository has none.
     */
    public int newData() throws DataSourceException {
        int offset = m_entries.addEntry();
        m_entries.setInt(offset + URL, m_url);
        if (m_parent != 0) {
            m_entries.setInt(offset + PARENT, m_parent);
        }
        return offset;
    }

    /**
     * Loads version and size from a record that already exists, leaving URL and parent as they
     * are.
     */
    public void existingData(int offset) throws DataSourceException {
        m_version = m_entries.getLong(offset + VERSION);
        m_size = m_entries.getLong(offset + SIZE);
    }

    public int url() {
        return m_url;
    }

    public int parent() {
        return m_parent;
    }

    abstract BaseRepositoryEntry createNew(String url) throws RepositoryException;

    protected abstract void onBeforeRemoving() throws RepositoryException;

}
