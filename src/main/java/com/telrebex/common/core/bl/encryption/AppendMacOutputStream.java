package com.telrebex.common.core.bl.encryption;

import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;

import javax.crypto.Mac;

/**
 * Passes what is written to its sink and computes the MAC of it; close() appends the MAC to the
 * sink (which stays open). setSink starts a new MAC, so one instance serves packet after packet.
 */
public final class AppendMacOutputStream extends OutputStream
{
    private final Mac m_mac;
    private OutputStream m_sink;

    public AppendMacOutputStream(Mac mac)
    {
        m_mac = mac;
    }

    public void setSink(OutputStream sink)
    {
        m_sink = sink;
        m_mac.reset();
    }

    public void write(int b) throws IOException
    {
        m_mac.update((byte)b);
        m_sink.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException
    {
        m_mac.update(b, off, len);
        m_sink.write(b, off, len);
    }

    public void flush() throws IOException
    {
        m_sink.flush();
    }

    /**
     * Appends the MAC of everything written since setSink.
     */
    public void close() throws IOException
    {
        final byte[] mac = m_mac.doFinal();
        m_sink.write(mac, 0, mac.length);
        m_sink.flush();
    }
}
