package com.telrebex.common.core.bl.comm;

/**
 * A byte buffer with a capacity, a limit and a position, as java.nio.ByteBuffer: bytes are read
 * into [position, limit), flip() makes the filled part readable from the start.
 */
public class CMByteBuffer
{
    private final byte[] m_array;
    private int m_position;
    private int m_limit;

    public CMByteBuffer(int capacity)
    {
        m_array = new byte[capacity];
        m_limit = capacity;
    }

    public int capacity()
    {
        return m_array.length;
    }

    public int position()
    {
        return m_position;
    }

    public void position(int position)
    {
        if ((position < 0) || (position > m_limit))
        {
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad position: " + position);
        }
        m_position = position;
    }

    public int limit()
    {
        return m_limit;
    }

    public void limit(int limit)
    {
        if ((limit < 0) || (limit > m_array.length))
        {
            throw new com.telrebex.common.toolkit.bl.IllegalArgumentException("Bad limit: " + limit);
        }
        m_limit = limit;
        if (m_position > limit)
        {
            m_position = limit;
        }
    }

    public int remaining()
    {
        return m_limit - m_position;
    }

    public boolean hasRemaining()
    {
        return m_position < m_limit;
    }

    public boolean hasArray()
    {
        return true;
    }

    public byte[] array()
    {
        return m_array;
    }

    public int arrayOffset()
    {
        return 0;
    }

    /**
     * Limit to the position, position to 0.
     */
    public void flip()
    {
        m_limit = m_position;
        m_position = 0;
    }

    /**
     * Position to 0, limit unchanged.
     */
    public void rewind()
    {
        m_position = 0;
    }

    /**
     * Position to 0, limit to the capacity.
     */
    public void clear()
    {
        m_position = 0;
        m_limit = m_array.length;
    }

    /**
     * Copies dest.length bytes from the position into dest and moves the position past them.
     */
    public void getElement(byte[] dest)
    {
        if (dest.length > remaining())
        {
            throw new com.telrebex.common.toolkit.bl.IndexOutOfBoundsException("Buffer underflow: " + dest.length + " > " + remaining());
        }
        System.arraycopy(m_array, m_position, dest, 0, dest.length);
        m_position += dest.length;
    }
}
