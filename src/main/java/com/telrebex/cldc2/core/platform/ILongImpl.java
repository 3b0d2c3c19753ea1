/*
 * Wraps one immutable long with value equality and hashing.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.ILong;

/**
 * A long value. Equal values are equal objects.
 */
public final class ILongImpl implements ILong {

    private final long m_value;

    public ILongImpl(long value) {
        m_value = value;
    }

    public long longValue() {
        return m_value;
    }

    public boolean equals(Object o) {
        return o instanceof ILongImpl && ((ILongImpl) o).m_value == m_value;
    }

    /**
     * Folds the high half into the low half, so 1L << 32 and 1 both hash to 1 even though they are
     * not equal.
     */
    public int hashCode() {
        return (int) (m_value ^ (m_value >>> 32));
    }

    public String toString() {
        return Long.toString(m_value);
    }
}
