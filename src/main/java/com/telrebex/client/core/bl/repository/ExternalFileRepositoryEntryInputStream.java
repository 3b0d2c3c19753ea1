/*
 * Wraps an input stream opened on an external file so that closing it also marks the owning
 * repository entry closed. All reads and available() pass straight to the wrapped stream with no
 * buffering or counting. The entry is marked closed in a finally block, so it happens even when
 * closing the wrapped stream fails.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * ExternalFileRepositoryEntryInputStream class implements InputStream interface
 * in terms of the input stream of an external connection.
 */
public class ExternalFileRepositoryEntryInputStream extends DataInputStream {

    /**
     * The stream returned by the external connection. This class never replaces it.
     */
    private final InputStream m_stream;
    
    /**
     * Marked closed on close(). No other method uses it.
     */
    private final BaseRepositoryEntry m_entry;

    /**
     * Constructor
     * @param aStream
     * @param aEntry
     */
    public ExternalFileRepositoryEntryInputStream(
            final InputStream aStream, 
            final BaseRepositoryEntry aEntry) {
        m_entry = aEntry;
        m_stream = aStream;
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#available()
     */
    public int available() throws IOException {
        // Passes through unchanged, so the result is whatever the wrapped stream reports.
        return m_stream.available();
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#close()
     */
    public void close() throws IOException {
        // The wrapped close runs first, and the finally block still marks the entry closed if it
        // throws.
        try {
            m_stream.close();
        }
        finally {
            m_entry.setClosed();
        }
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#read()
     */
    public int read() throws IOException {
        return m_stream.read();
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#read(byte[])
     */
    public int read(final byte[] aBuffer) throws IOException {
        return m_stream.read(aBuffer);
    }

    /**
     * @see com.telrebex.common.toolkit.bl.io.InputStream#read(byte[], int, int)
     */
    public int read(final byte[] aBuffer, final int aOffset, final int aLen) 
        throws IOException {
        return m_stream.read(aBuffer, aOffset, aLen);
    }
}
