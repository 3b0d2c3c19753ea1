package com.telrebex.android.core.platform.jzlib;

import com.telrebex.common.toolkit.bl.io.IOException;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Inflating input stream of the served jzlib (com.jcraft.jzlib.ZInputStream); with nowrap the data
 * is raw deflate, without zlib header and checksum (compression type 1 of the platform).
 */
public final class ZInputStream extends FilterInputStream
{
    public ZInputStream(InputStream in, boolean nowrap) throws IOException
    {
        super(open(in, nowrap));
    }

    private static InputStream open(InputStream in, boolean nowrap) throws IOException
    {
        try
        {
            return new com.jcraft.jzlib.ZInputStream(in, nowrap);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e);
        }
    }
}
