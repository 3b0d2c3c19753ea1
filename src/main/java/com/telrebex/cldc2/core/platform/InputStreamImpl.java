/*
 * Lets toolkit code read bytes from a java.io.InputStream. Each call is forwarded unchanged, and
 * any java.io.IOException is passed through JavaInputStream.toToolkit. That pairs with
 * JavaInputStream.toJava, so a toolkit exception that crossed into java.io and back comes out as
 * the same object.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.io.DataInputStream;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Toolkit input stream over a java.io.InputStream. java.io exceptions come out as toolkit
 * IOExceptions that carry them.
 */
public class InputStreamImpl extends DataInputStream {

    private final java.io.InputStream m_in;

    public InputStreamImpl(java.io.InputStream in) {
        m_in = in;
    }

    /**
     * Returns the next byte as 0 to 255, or -1 at the end of the stream.
     */
    public int read() throws IOException {
        try {
            return m_in.read();
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    /**
     * May read fewer than len bytes; returns the count read, or -1 at the end of the stream.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return m_in.read(b, off, len);
        } catch (java.io.IOException e) {
            // A java.io.EOFException turns into a bare toolkit EOFException, without its message
            // or cause.
            throw JavaInputStream.toToolkit(e);
        }
    }

    public long skip(long n) throws IOException {
        try {
            return m_in.skip(n);
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    public int available() throws IOException {
        try {
            return m_in.available();
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    public void close() throws IOException {
        try {
            m_in.close();
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }
}
