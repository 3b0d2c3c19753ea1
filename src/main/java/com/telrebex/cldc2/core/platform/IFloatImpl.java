/*
 * Wraps one immutable float with value equality and hashing, readable as a float or widened to
 * double.
 */
package com.telrebex.cldc2.core.platform;

import com.telrebex.common.toolkit.bl.IFloat;

/**
 * A float value. Equality follows Float.equals.
 */
public final class IFloatImpl implements IFloat {

    private final float m_value;

    public IFloatImpl(float value) {
        m_value = value;
    }

    public float floatValue() {
        return m_value;
    }

    /**
     * Widening is exact but shows the float's binary error: 0.1f gives 0.10000000149011612.
     */
    public double doubleValue() {
        return m_value;
    }

    /**
     * Compares raw bits, so NaN equals NaN while 0.0f differs from -0.0f.
     */
    public boolean equals(Object o) {
        return o instanceof IFloatImpl
                && Float.floatToIntBits(((IFloatImpl) o).m_value) == Float.floatToIntBits(m_value);
    }

    public int hashCode() {
        return Float.floatToIntBits(m_value);
    }

    public String toString() {
        return String.valueOf(m_value);
    }
}
