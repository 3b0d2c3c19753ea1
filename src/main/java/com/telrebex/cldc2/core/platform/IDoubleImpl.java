/*
 * Wraps one immutable double that doubleValue returns unchanged and that can key a hashtable.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IDouble;

/**
 * A double value. Equality follows Double.equals.
 */
public final class IDoubleImpl implements IDouble {

    private final double m_value;

    public IDoubleImpl(double value) {
        m_value = value;
    }

    public double doubleValue() {
        return m_value;
    }

    /**
     * Bit-pattern comparison: NaN matches NaN, but 0.0 does not match -0.0.
     */
    public boolean equals(Object o) {
        return o instanceof IDoubleImpl
                && Double.doubleToLongBits(((IDoubleImpl) o).m_value) == Double.doubleToLongBits(m_value);
    }

    /**
     * XOR of the high and low 32 bits, so equal values hash alike.
     */
    public int hashCode() {
        long bits = Double.doubleToLongBits(m_value);
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Uses Java double text, so ten million prints as 1.0E7.
     */
    public String toString() {
        return String.valueOf(m_value);
    }
}
