/*
 * Reads an entry's bytes from a DataStorage, starting at address 0 and moving forward by what each
 * read returns. setup() attaches the stream to an entry and a storage. cleanup(), which close()
 * and the owning entry's close() both call, marks the entry closed and detaches the stream. After
 * that every read throws until setup() is called again.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * DataStorageRepositoryEntryInputStream class implements InputStream interface
 * in terms of DataStorage interface.
 */
public class DataStorageRepositoryEntryInputStream extends DataInputStream {

    /**
     * One-byte buffer reused by read() so no array is allocated for each byte.
     */
    private final byte[] m_buf = new byte[1];

    private DataStorageRepositoryEntry m_entry;

    private DataStorage m_storage;
    /**
     * The storage address of the next byte. setup() resets it to 0 and each successful read moves
     * it forward by the count read.
     */
    private int m_address;

    public synchronized void setup(
            final DataStorageRepositoryEntry aEntry, 
            final DataStorage aStorage) 
    {
        m_storage = aStorage;
        m_entry = aEntry;
        m_address = 0;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#read()
     */
    public synchronized int read() throws IOException {
        // A null storage means setup() was never called or cleanup() has since run.
        if (m_storage == null) {
            throw new IOException("DataStorageRepositoryEntryInputStream - read() is not opened!");
        }
        final int len = m_storage.read(m_address, m_buf, 0, m_buf.length);
        // A count of zero or less from the storage is taken as end of data.
        if (len <= 0) {
            return -1;
        }
        m_address += len;
        // Masking gives 0 to 255, so a byte of 0xFF can't be confused with the -1 end marker.
        return m_buf[0] & 0xff;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#read(byte[], int, int)
     */
    public synchronized int read(final byte[] aBuf, final int aOff, final int aLen) 
        throws IOException {
        if (m_storage == null) {
            throw new IOException("DataStorageRepositoryEntryInputStream - read(byte[]...) is not opened!");
        }
        final int len = m_storage.read(m_address, aBuf, aOff, aLen);
        // A zero-length request is never reported as end of data. The storage's count is returned
        // and added to the address as is.
        if (len <= 0 && aLen > 0) {
            return -1;
        }
        m_address += len;
        return len;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#close()
     */
    public synchronized void close() throws IOException {
        // cleanup() runs before super.close(), so the entry is marked closed even if the base
        // close throws.
        cleanup();
        super.close();
    }
    
    /**
     * Marks the entry closed and detaches this stream from it.
     */
    synchronized void cleanup() {
        // Clearing m_entry makes a second cleanup() a no-op, so the entry is not marked closed
        // twice.
        if (m_entry != null) {
            m_entry.setClosed();
            m_entry = null;
        }
        m_storage = null;
    }    
}
