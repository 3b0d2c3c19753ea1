/*
 * Keeps a fixed-size set of bit flags packed in a caller's long array and answers membership,
 * range set/clear and next-set-bit queries. Every method locks the instance, so one set can be
 * shared across threads. An index maps to word index >> 6 and bit index & 63, so capacity is 64
 * times the array length; a larger index throws ArrayIndexOutOfBoundsException.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IBitSet;
import com.telrebex.common.toolkit.bl.io.DataReader;
import com.telrebex.common.toolkit.bl.io.DataWriter;
import com.telrebex.common.toolkit.bl.io.IOException;

/**
 * Bit set over an array of longs: bit i is bit (i & 63) of word i >> 6. It is persisted as its
 * words, each a big-endian long, and nothing else (8 bytes per word).
 */
public final class IBitSetImpl implements IBitSet {

    private final long[] m_words;

    /**
     * The array is kept as given, not copied, so the caller's later writes show through; its
     * length fixes both capacity and the persisted size.
     */
    public IBitSetImpl(long[] words) {
        m_words = words;
    }

    public synchronized boolean getItem(int index) {
        return (m_words[index >> 6] & (1L << (index & 63))) != 0;
    }

    public synchronized void setItem(int index) {
        m_words[index >> 6] |= 1L << (index & 63);
    }

    /**
     * Sets items start to end - 1; start >= end does nothing.
     */
    public synchronized void setItems(int start, int end) {
        for (int i = start; i < end; i++) {
            m_words[i >> 6] |= 1L << (i & 63);
        }
    }

    public synchronized void clearItems(int start, int end) {
        for (int i = start; i < end; i++) {
            m_words[i >> 6] &= ~(1L << (i & 63));
        }
    }

    public synchronized int nextSetItem(int index) {
        // A negative start counts as 0; a start past the last word returns -1 at once, as does
        // running off the end.
        if (index < 0) {
            index = 0;
        }
        int word = index >> 6;
        if (word >= m_words.length) {
            return -1;
        }
        // Masks off the bits below index within its word: index 70 gives word 1 and mask -1L << 6,
        // so items 64 to 69 are ignored, and if item 74 is the next one set, the result is 64 + 10
        // = 74.
        long bits = m_words[word] & (-1L << (index & 63));
        while (bits == 0) {
            if (++word >= m_words.length) {
                return -1;
            }
            bits = m_words[word];
        }
        return (word << 6) + Long.numberOfTrailingZeros(bits);
    }

    /**
     * Reads exactly as many longs as the array holds, so writer and reader must use the same
     * length.
     */
    public synchronized void readExternalizable(DataReader in) throws IOException {
        for (int i = 0; i < m_words.length; i++) {
            m_words[i] = in.readLong();
        }
    }

    public synchronized void writeExternalizable(DataWriter out) throws IOException {
        for (int i = 0; i < m_words.length; i++) {
            out.writeLong(m_words[i]);
        }
    }
}
