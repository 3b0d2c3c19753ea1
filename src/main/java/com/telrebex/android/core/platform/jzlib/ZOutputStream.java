package com.telrebex.android.core.platform.jzlib;

import com.telrebex.common.toolkit.bl.io.IOException;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Deflating output stream of the served jzlib (com.jcraft.jzlib.ZOutputStream) at a compression
 * level (-1 = jzlib's default); with nowrap it writes raw deflate, without zlib header and
 * checksum (compression type 1 of the platform). close() finishes the data and closes out.
 */
public final class ZOutputStream extends FilterOutputStream
{
    public ZOutputStream(OutputStream out, int level, boolean nowrap) throws IOException
    {
        super(open(out, level, nowrap));
    }

    private static OutputStream open(OutputStream out, int level, boolean nowrap) throws IOException
    {
        try
        {
            return new com.jcraft.jzlib.ZOutputStream(out, level, nowrap);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e);
        }
    }

    /**
     * Writes the block through (FilterOutputStream would write it byte by byte).
     */
    public void write(byte[] b, int off, int len) throws java.io.IOException
    {
        out.write(b, off, len);
    }
}
