package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.io.EOFException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;

/**
 * java.io.InputStream over a toolkit input stream, for java libraries (jzlib). Toolkit
 * IOExceptions come out as java.io.IOExceptions.
 */
public class JavaInputStream extends java.io.InputStream {

    private final InputStream m_in;

    public JavaInputStream(InputStream in) {
        m_in = in;
    }

    public int read() throws java.io.IOException {
        try {
            return m_in.read();
        } catch (IOException e) {
            throw toJava(e);
        }
    }

    public int read(byte[] b, int off, int len) throws java.io.IOException {
        try {
            return m_in.read(b, off, len);
        } catch (IOException e) {
            throw toJava(e);
        }
    }

    public long skip(long n) throws java.io.IOException {
        try {
            return m_in.skip(n);
        } catch (IOException e) {
            throw toJava(e);
        }
    }

    public int available() throws java.io.IOException {
        try {
            return m_in.available();
        } catch (IOException e) {
            throw toJava(e);
        }
    }

    public void close() throws java.io.IOException {
        try {
            m_in.close();
        } catch (IOException e) {
            throw toJava(e);
        }
    }

    /**
     * The java.io exception a toolkit one carries, or a new one that carries it.
     */
    static java.io.IOException toJava(IOException e) {
        Throwable cause = e.getCause();
        if (cause instanceof java.io.IOException) {
            return (java.io.IOException) cause;
        }
        if (e instanceof EOFException) {
            java.io.EOFException eof = new java.io.EOFException(e.getMessage());
            eof.initCause(e);
            return eof;
        }
        return new java.io.IOException(e.getMessage(), e);
    }

    /**
     * The toolkit exception a java.io one carries, or a new one that carries it.
     */
    static IOException toToolkit(java.io.IOException e) {
        Throwable cause = e.getCause();
        if (cause instanceof IOException) {
            return (IOException) cause;
        }
        if (e instanceof java.io.EOFException) {
            return new EOFException();
        }
        return new IOException(e);
    }
}
