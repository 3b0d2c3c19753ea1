/*
 * Writes an entry's bytes into a DataStorage and keeps the entry's size equal to the write
 * position after every write. setup() starts the position at the entry's current size, so the
 * caller decides between append and overwrite by setting the size first. close() flushes, then
 * cleanup() marks the entry closed and detaches the stream, after which writes throw until setup()
 * runs again.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.core.bl.datastorage.DataStorage;
import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;

final class DataStorageRepositoryEntryOutputStream extends DataOutputStream {
    /**
     * One-byte buffer reused by write(int).
     */
    private final byte[] m_buf = new byte[1];
    
    private DataStorageRepositoryEntry m_entry;
    
    private DataStorage m_storage;
    private int m_address;

    /**
     * Holds no state until setup() is called.
     */
    public DataStorageRepositoryEntryOutputStream() {
    }

    public synchronized void setup(
            final DataStorageRepositoryEntry aEntry, 
            final DataStorage aStorage) 
    {
        m_entry = aEntry;
        m_storage = aStorage;
        // The size is narrowed to int and used as the next write address. A size of 0 means
        // writing from the start.
        m_address = (int)aEntry.getSize();
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#write(byte[], int, int)
     */
    public synchronized void write(
            final byte[] aBuf, 
            final int aOff, 
            final int aLen) 
    throws IOException {
        if (m_storage == null) {
            throw new IOException("DataStorageRepositoryEntryOutputStream - write() is not opened!");
        }

        // The size is updated only after the storage write returns, so a failed write leaves the
        // size as it was. Writing 5 bytes at address 10 moves the address and the size to 15.
        m_storage.write(m_address, aBuf, aOff, aLen);
        m_entry.setSize(m_address += aLen);
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#write(int)
     */
    public synchronized void write(final int aB) 
    throws IOException {
        if (m_storage == null) {
            throw new IOException("DataStorageRepositoryEntryOutputStream - write(int b) is not opened!");
        }
        m_buf[0] = (byte) aB;
        m_storage.write(m_address, m_buf, 0, 1);
        // Pre-increment stores the address just past the written byte as the new size.
        m_entry.setSize(++m_address);
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#close()
     */
    public synchronized void close() throws IOException {
        // flush() must come before cleanup(), because cleanup() nulls the storage and flush() then
        // does nothing.
        flush();
        cleanup();
        super.close();
    }
    
    /**
     * Marks the entry closed and detaches this stream from it.
     */
    synchronized void cleanup() {
        if (m_entry != null) {
            m_entry.setClosed();
            m_entry = null;
        }
        m_storage = null;
    }


    /**
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#flush()
     */
    public synchronized void flush() throws IOException {
        // Does nothing once the stream is detached, so a second close() only repeats the no-op
        // steps.
        if (m_storage != null) {
            m_storage.flush();
        }
    }
}
