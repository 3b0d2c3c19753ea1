/*
 * Holds a currency amount as an immutable double with value equality, so it can key a hashtable.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.ICurrency;

/**
 * A currency amount, kept as a double.
 */
public final class ICurrencyImpl implements ICurrency {

    private final double m_value;

    public ICurrencyImpl(double value) {
        m_value = value;
    }

    /**
     * Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ.
     */
    public boolean equals(Object o) {
        return o instanceof ICurrencyImpl
                && Double.doubleToLongBits(((ICurrencyImpl) o).m_value) == Double.doubleToLongBits(m_value);
    }

    /**
     * Folds the two halves of the bit pattern, which keeps it consistent with equals.
     */
    public int hashCode() {
        long bits = Double.doubleToLongBits(m_value);
        return (int) (bits ^ (bits >>> 32));
    }

    public String toString() {
        return String.valueOf(m_value);
    }
}
