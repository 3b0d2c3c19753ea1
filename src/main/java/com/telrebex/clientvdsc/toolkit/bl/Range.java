package com.telrebex.clientvdsc.toolkit.bl;

import com.telrebex.common.toolkit.bl.datasource.DataRange;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * A range of values between two bounds; a null bound is open. String bounds are decoded with
 * the attribute's type when the range is applied.
 */
public class Range implements DataRange {
    private Object m_minValue;
    private Object m_maxValue;
    private final boolean m_minIncluded;
    private final boolean m_maxIncluded;

    protected Range(Object minValue, Object maxValue, boolean minIncluded, boolean maxIncluded) {
        m_minValue = minValue;
        m_maxValue = maxValue;
        m_minIncluded = minIncluded;
        m_maxIncluded = maxIncluded;
    }

    public final Object getMinValue() {
        return m_minValue;
    }

    public final Object getMaxValue() {
        return m_maxValue;
    }

    /**
     * Moves the lower bound, so one range can be reused for several values.
     */
    public final void setMinValue(Object minValue) {
        m_minValue = minValue;
    }

    public final void setMaxValue(Object maxValue) {
        m_maxValue = maxValue;
    }

    public final boolean isMinIncluded() {
        return m_minIncluded;
    }

    public final boolean isMaxIncluded() {
        return m_maxIncluded;
    }

    /**
     * For example "[1, 5)": a bracket for an included bound, a parenthesis for an excluded one.
     */
    public String toString() {
        return new StringBuffer().append(m_minIncluded ? '[' : '(').append(Platform.toString(m_minValue))
                .append(", ").append(Platform.toString(m_maxValue)).append(m_maxIncluded ? ']' : ')').toString();
    }
}
