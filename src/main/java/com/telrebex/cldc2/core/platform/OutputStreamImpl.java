/*
 * Does the reverse of JavaOutputStream: a toolkit DataOutputStream whose byte writes, flush and
 * close are forwarded to a java.io.OutputStream. Each java.io.IOException is converted by
 * JavaInputStream.toToolkit before it is rethrown.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Toolkit output stream over a java.io.OutputStream. java.io exceptions come out as toolkit
 * IOExceptions that carry them.
 */
public class OutputStreamImpl extends DataOutputStream {

    private final java.io.OutputStream m_out;

    /**
     * The stream is kept as given and is not checked for null, so a null stream fails only at the
     * first forwarded call.
     */
    public OutputStreamImpl(java.io.OutputStream out) {
        m_out = out;
    }

    public void write(int b) throws IOException {
        try {
            m_out.write(b);
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    /**
     * Forwards the whole range in one call to the java stream instead of writing it byte by byte.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            m_out.write(b, off, len);
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    public void flush() throws IOException {
        try {
            m_out.flush();
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }

    /**
     * Closing this stream also closes the wrapped java stream.
     */
    public void close() throws IOException {
        try {
            m_out.close();
        } catch (java.io.IOException e) {
            throw JavaInputStream.toToolkit(e);
        }
    }
}
