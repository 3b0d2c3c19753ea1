/*
 * Adapts a toolkit OutputStream to the java.io.OutputStream contract. Each of the four overridden
 * calls goes straight to the wrapped stream, and any toolkit IOException it throws is converted by
 * JavaInputStream.toJava and rethrown.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * java.io.OutputStream over a toolkit output stream, for java libraries (jzlib, Bitmap.compress).
 * Toolkit IOExceptions come out as java.io.IOExceptions.
 */
public class JavaOutputStream extends java.io.OutputStream {

    /**
     * The wrapped stream. This adapter keeps no buffer or state of its own, so flush and close
     * reach the wrapped stream directly.
     */
    private final OutputStream m_out;

    public JavaOutputStream(OutputStream out) {
        m_out = out;
    }

    public void write(int b) throws java.io.IOException {
        try {
            m_out.write(b);
        } catch (IOException e) {
            throw JavaInputStream.toJava(e);
        }
    }

    /**
     * Forwards the whole range in one call; java.io.OutputStream's default version would call
     * write(int) once per byte.
     */
    public void write(byte[] b, int off, int len) throws java.io.IOException {
        try {
            m_out.write(b, off, len);
        } catch (IOException e) {
            throw JavaInputStream.toJava(e);
        }
    }

    public void flush() throws java.io.IOException {
        try {
            m_out.flush();
        } catch (IOException e) {
            throw JavaInputStream.toJava(e);
        }
    }

    /**
     * Closing the adapter also closes the wrapped toolkit stream.
     */
    public void close() throws java.io.IOException {
        try {
            m_out.close();
        } catch (IOException e) {
            throw JavaInputStream.toJava(e);
        }
    }
}
