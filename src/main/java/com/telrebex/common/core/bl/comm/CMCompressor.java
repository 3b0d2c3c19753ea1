package com.telrebex.common.core.bl.comm;

import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;

/**
 * Compression of packet bodies. Both ends of a session use the same type (the START packet
 * carries it).
 */
public interface CMCompressor
{
    /**
     * PlatformConstants compression type (0 none, 1 raw deflate).
     */
    byte getType();

    /**
     * Returns a stream that compresses what is written to it into out. Closing it finishes the
     * compressed data and closes out. A level of 0 stores the data uncompressed.
     */
    OutputStream compress(OutputStream out, int level) throws CMException;

    /**
     * Returns a stream of the data that compress wrote into in.
     */
    InputStream uncompress(InputStream in) throws CMException;
}
