/*
 * Wraps an output stream opened on an external file and keeps the owning entry's size equal to the
 * bytes written through it. The count starts from the entry's size when the wrapper is built, so a
 * resumed stream keeps adding to it. Each write goes to the wrapped stream first, and the size is
 * updated only when that returns. close() marks the entry closed even if the wrapped close fails.
 */
package com.telrebex.client.core.bl.repository;

import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

public class ExternalFileRepositoryEntryOutputStream extends DataOutputStream {
    private final OutputStream m_stream;
    private final BaseRepositoryEntry m_entry;
    /**
     * A running total that starts at the entry's size and grows by each write. It is pushed to the
     * entry after every write.
     */
    private long m_size;

    public ExternalFileRepositoryEntryOutputStream(
            final OutputStream aStream, 
            final BaseRepositoryEntry aEntry) {
        m_stream = aStream;
        m_entry = aEntry;
        // Read once, so the entry's size must already be set, 0 or the resumed size, before the
        // wrapper is built.
        m_size = aEntry.getSize();
    }

    /*
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#close()
     */
    public void close() throws IOException {
        // The finally block marks the entry closed whether or not the wrapped close throws.
        try {
            m_stream.close();
        }
        finally {
            m_entry.setClosed();
        }
    }

    /*
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#flush()
     */
    public void flush() throws IOException {
        m_stream.flush();
    }

    /*
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#write(byte[])
     */
    public void write(final byte[] aBuffer) throws IOException {
        m_stream.write(aBuffer);
        // The whole array counts. A 10-byte write on a size of 5 sets the size to 15.
        m_entry.setSize(m_size += aBuffer.length);
    }

    /*
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#write(byte[], int, int)
     */
    public void write(
            final byte[] aBuffer, 
            final int aOffset, 
            final int aLen) throws IOException {
        m_stream.write(aBuffer, aOffset, aLen);
        // Only aLen counts, not the buffer length, and the size changes only after the wrapped
        // write returns.
        m_entry.setSize(m_size += aLen);
    }

    /*
     * @see com.telrebex.common.toolkit.bl.io.OutputStream#write(int)
     */
    public void write(final int aB) throws IOException {
        m_stream.write(aB);
        // One byte is added however large aB is, since only its low byte is written.
        m_entry.setSize(++m_size);
    }
}
