package com.telrebex.common.toolkit.bl.io;

import com.telrebex.common.toolkit.bl.StringTools;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Writes go straight into the caller's array between a fixed start and limit; positions are
 * absolute array indexes, not counts.
 */
public final class ByteArrayOutputBuffer extends DataOutputStream implements SizedOutputStream, ByteArraySource
{
    private final byte[] m_buffer;
    private int       m_offset;
    private final int       m_nStart;
    private final int       m_nLimit;

    /**
     * Construct a ByteArrayOutputStream.
     *
     * @param buffer a buffer in which to write into at position offset, writes are bounded by length.
     */
    public ByteArrayOutputBuffer(byte[] buffer)
    {
        this(buffer, 0, buffer.length);
    }

    /**
     * Construct a ByteArrayOutputStream.
     *
     * @param buffer the buffer to write into
     * @param offset offset since where to write
     * @param length maiximum number bytes to write
     */
    public ByteArrayOutputBuffer(byte[] buffer, int offset, int length)
    {
        m_buffer   = buffer;
        m_offset   = offset;
        m_nStart = m_offset;
        // The limit is clamped to the array end. For example, an array of 10 with offset 4 and
        // length 10 gives a limit of 10, so only 6 bytes fit.
        m_nLimit = Math.min(m_offset + length, buffer.length);
    }

    @Override
    public String toString()
    {
        return  "[ByteArrayBuffer: " + m_buffer.length + ":[" + m_nStart + "," + m_nLimit + "`]@" + m_offset + " "
                + StringTools.toStringMarked(m_buffer, m_nStart, m_nLimit - m_nStart, m_offset) + "]" ;
    }


    /**
     * write a byte to the stream/bufer
     *
     * @param b byte to write to the stream/buffer; throws if the buffer limit is reached
     */
    @Override
    public  void  write(int b)
    {
        // Nothing is written once the limit is reached.
        if (m_offset >= m_nLimit)
            throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException(); //NOPMD

        // Only the low 8 bits are kept; 511 is stored as -1.
        m_buffer[m_offset++] = (byte )b;
    }

    /**
     * write bytes to the stream/buffer.
     *
     * @param b      b data to write
     * @param offset offset from where to write to the stream
     * @param length length of the data to write to the stream
     */
    @Override
    public  void  write(byte[] b, int offset, int length)
    {
        // Same as m_offset + length > m_nLimit, checked before copying so a block that does not
        // fit writes nothing. With limit 10 and offset 8, length 2 passes and length 3 throws.
        if (m_offset + length - 1 >= m_nLimit)
            throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException(); //NOPMD

        Platform.arraycopy(b, offset, m_buffer, m_offset, length);
        m_offset += length;
    }

    /*
     * size of the data written till now.
     *
     * @return size of the data written till now.
     */
    @Override
    public int size()
    {
        // Counts only bytes written by this buffer, not bytes before the start offset.
        return m_offset - m_nStart;
    }

    @Override
    public void writeTo(OutputStream stream)
                 throws IOException
    {
        // Copies only the written bytes, starting at the start offset rather than at 0.
        stream.write(m_buffer, m_nStart, size());
    }

    @Override
    public int position()
    {
        // Absolute index of the next byte in the backing array.
        return m_offset;
    }

    @Override
    public int endPosition()
    {
        return m_nLimit;
    }

    /**
     * the wrapped byte array.
     *
     * @return the wrapped byte array.
     */
    @Override
    public byte[] getBacking()
    {
        // The same array the caller passed in, so writes are visible through it.
        return m_buffer;
    }
}
