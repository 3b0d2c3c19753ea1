/*
 * Packs and unpacks message payloads in a segmented compressed form. compress wraps the output in
 * a SegmentCompressStream built on this compressor. uncompress wraps the input in a reader that
 * checks the flags byte, reads the segment count, then decompresses each segment in turn with the
 * platform decompressor of this type.
 */
package com.telrebex.common.core.bl.comm.compress;

import com.telrebex.common.core.bl.comm.CMCompressor;
import com.telrebex.common.toolkit.bl.comm.CMException;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.InputStream;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableInput;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Compresses with the platform's compressor of one type (PlatformConstants: 1 = raw deflate) in
 * the segmented form of SegmentCompressStream: a flags byte (3), the segment count (variable int,
 * one byte), then one segment per 65536 input bytes, each compressed on its own. The compression
 * level is the platform's.
 */
public final class BasicCMCompressor implements CMCompressor
{
    /** The flags byte that SegmentCompressStream writes first. */
    private static final int FLAGS_SEGMENTED = 3;

    /**
     * Handed to VariableEncodableInput, which reads the segment count and the segments.
     */
    private final boolean m_bShortBug;
    /**
     * Also selects the platform decompressor for each segment read.
     */
    final byte m_type;

    public BasicCMCompressor(boolean bShortBug, byte type)
    {
        m_bShortBug = bShortBug;
        m_type = type;
    }

    boolean isEmulateShortBug()
    {
        return m_bShortBug;
    }

    public byte getType()
    {
        return m_type;
    }

    public OutputStream compress(OutputStream out, int level) throws CMException
    {
        try
        {
            return new SegmentCompressStream(this, out);
        }
        catch (IOException e)
        {
            // Either stream reports construction errors as IOException, so callers see only
            // CMException.
            throw CMException.convertToCMException(e);
        }
    }

    public InputStream uncompress(InputStream in) throws CMException
    {
        try
        {
            return new SegmentUncompressStream(in);
        }
        catch (IOException e)
        {
            throw CMException.convertToCMException(e);
        }
    }

    /**
     * Reads the segments one after the other, each through the platform's decompressor.
     */
    private final class SegmentUncompressStream extends InputStream
    {
        private final VariableEncodableInput m_core;
        private int m_nSegmentsLeft;
        private InputStream m_segment;

        SegmentUncompressStream(InputStream in) throws IOException
        {
            // A first byte other than the flags value, including -1 at end of input, fails here
            // before anything else is read.
            final int flags = in.read();
            if (flags != FLAGS_SEGMENTED)
            {
                throw new IOException("Bad compressed stream flags: " + flags);
            }
            // Count and segments are read through one decoder over the same input, so the segments
            // follow the count in order.
            m_core = new VariableEncodableInput(m_bShortBug, in);
            // For example, a 150000-byte payload gives 3 segments: 65536, 65536 and 18928 input
            // bytes.
            m_nSegmentsLeft = m_core.decodeInt();
        }

        public int read() throws IOException
        {
            final byte[] b = new byte[1];
            // A negative result means end; otherwise the byte is returned in the range 0 to 255.
            return (read(b, 0, 1) < 0) ? -1 : (b[0] & 0xFF);
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            // A zero-length request returns 0 without opening a segment, so it never reports end.
            if (len == 0)
            {
                return 0;
            }
            for (;;)
            {
                if (m_segment == null)
                {
                    // Once the count is used up, the stream is at end and stays there.
                    if (m_nSegmentsLeft <= 0)
                    {
                        return -1;
                    }
                    m_nSegmentsLeft--;
                    m_segment = Platform.decompressStream(m_core.decodeSegment(), m_type);
                }
                final int n = m_segment.read(b, off, len);
                if (n > 0)
                {
                    return n;
                }
                // Any count that is not positive closes the current segment, and the loop moves on
                // to the next one. A single read never mixes bytes from two segments.
                m_segment.close();
                m_segment = null;
            }
        }

        public void close() throws IOException
        {
            // Closes an open segment first, then the decoder over the underlying input.
            if (m_segment != null)
            {
                m_segment.close();
                m_segment = null;
            }
            m_core.close();
        }
    }
}
