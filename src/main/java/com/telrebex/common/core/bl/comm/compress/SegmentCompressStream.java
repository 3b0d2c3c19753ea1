/*
 * Splits written bytes into compressed segments of at most 65536 uncompressed bytes each and sends
 * them through a variable-length encoder over the given stream. The constructor reserves two
 * one-slot views in the encoded output, one for flags and one for the segment count, then opens
 * the first segment. Each write fills the current segment and opens a new one once it is full.
 * close writes the final count and a flag byte into the reserved views, then closes the segment
 * and the core. Only as many segments as fit a single-unit count encoding are allowed.
 */
package com.telrebex.common.core.bl.comm.compress;

import com.telrebex.common.core.bl.AbstractToStringable;
import com.telrebex.common.core.bl.ToStringable;
import com.telrebex.common.core.bl.VariableEncoder;
import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.bl.io.DataOutputStream;
import com.telrebex.common.toolkit.bl.io.EncodableOutput;
import com.telrebex.common.toolkit.bl.io.IOException;
import com.telrebex.common.toolkit.bl.io.OutputStream;
import com.telrebex.common.toolkit.bl.io.VariableEncodableOutput;
import com.telrebex.common.toolkit.platform.Platform;

final class SegmentCompressStream extends DataOutputStream
implements ToStringable
{
    public SegmentCompressStream( final BasicCMCompressor cmc,
                                  final OutputStream os) throws IOException
    {
        m_compressor = cmc;
        m_bClosed = false;

        m_core = new VariableEncodableOutput(m_compressor.isEmulateShortBug(), os);
        // The views are created before any segment data is written and are filled only in close,
        // once the final count is known.
        m_viewFlags = m_core.createView(1);
        m_nSegCount = 0;
        m_viewForCount = (EncodableOutput)
                m_core.createView(1);

        // need this for nextSegment
        m_segment = null;
        // Opening the first segment here lets write assume m_segment is never null; m_segment must
        // be null first so nextSegment has nothing to close.
        nextSegment();
    }

    ////////////////////////////////////////////////////////////////////////////
    // String representation
    ////////////////////////////////////////////////////////////////////////////

    public final String toString() { return AbstractToStringable.toString(this); }
    public final void appendTo(final StringBuffer sb, final int indent) {
        AbstractToStringable.appendTo(this, sb, indent); }
    
    public void appendToUndecorated(final StringBuffer sb, final int indent) {
        final int levelSub = indent + 1;

        sb.append('(').append(m_bClosed ? 'c' : ' ').append(')');
        AbstractToStringable.appendIndent(sb, levelSub);

        sb.append("seg_#=").append(m_nSegCount);

        AbstractToStringable.appendIndent(sb, levelSub);
        sb.append("remain=").append(m_nRemainInSeg);

        AbstractToStringable.appendIndent(sb, levelSub);
        sb.append("flags_view=");
        StringTools.toString(sb, m_viewFlags, levelSub);

        AbstractToStringable.appendIndent(sb, levelSub);
        sb.append("count_view=");
        StringTools.toString(sb, m_viewForCount, levelSub);

        AbstractToStringable.appendIndent(sb, levelSub);
        sb.append("segment=");
        StringTools.toString(sb, m_segment, levelSub);

        AbstractToStringable.appendIndent(sb, levelSub);
        sb.append("core=");
        StringTools.toString(sb, m_core, levelSub);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////

    // void DataOutputStream::close()
    public void close() throws IOException {
        if( !m_bClosed ) {
            try {
                // The flag is set before the steps below, so a repeated close does nothing, even
                // after one of them has failed.
                m_bClosed = true;
                m_viewForCount.encodeInt( m_nSegCount);
                m_viewForCount.close();
                m_viewFlags.write(3);
                m_viewFlags.close();
                m_segment.close();
                m_core.close();
            } finally {
                super.close();
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Private methods
    ////////////////////////////////////////////////////////////////////////////

    private void nextSegment() throws IOException {
        if( m_segment != null ) m_segment.close();
        m_segment = Platform.compressStream(
                m_core.encodeSegment(), m_compressor.m_type);
        m_nRemainInSeg = 65536;
        // The count is incremented before the check, so the segment that would make the count need
        // more than one encoded unit is rejected.
        if( VariableEncoder.getEncodedSizeInt( ++m_nSegCount) > 1 )
            throw new IOException("Too many segments: "+ m_nSegCount);
    }


    public void write(int c) throws IOException {
        // Segments roll over lazily: a full segment is replaced only when another byte arrives, so
        // exactly 65536 bytes give one segment, not an empty second one.
        if( m_nRemainInSeg <= 0 ) nextSegment();
        m_segment.write(c);
        --m_nRemainInSeg;
    }


    public void write(byte[] ab, int off, int num)
    throws IOException
    {
        while( num > 0 ) {
            final int nWrite = Math.min( num, m_nRemainInSeg);

            m_segment.write(ab, off, nWrite);
            m_nRemainInSeg -= nWrite;
            off += nWrite;
            num -= nWrite;

            // The same lazy rule applies: writing 70000 bytes into a fresh segment writes 65536,
            // opens a new segment, then writes 4464, leaving 61072 remaining.
            if( num > 0 ) nextSegment();
        }
    }


    // Instance Data
    private final BasicCMCompressor m_compressor;
    private boolean m_bClosed;
    private int m_nRemainInSeg;

    private final EncodableOutput m_core;
    private EncodableOutput m_viewForCount;
    private OutputStream m_viewFlags;
    private OutputStream m_segment;
    private int m_nSegCount;
}
