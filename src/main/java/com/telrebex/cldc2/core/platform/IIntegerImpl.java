/*
 * Wraps one immutable int with value equality, so it can key a hashtable.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IInteger;

/**
 * An int value. Equal values are equal objects.
 */
public final class IIntegerImpl implements IInteger {

    private final int m_value;

    public IIntegerImpl(int value) {
        m_value = value;
    }

    public int intValue() {
        return m_value;
    }

    public boolean equals(Object o) {
        return o instanceof IIntegerImpl && ((IIntegerImpl) o).m_value == m_value;
    }

    /**
     * The value itself is the hash, so equal values hash alike: 42 hashes to 42.
     */
    public int hashCode() {
        return m_value;
    }

    public String toString() {
        return Integer.toString(m_value);
    }
}
