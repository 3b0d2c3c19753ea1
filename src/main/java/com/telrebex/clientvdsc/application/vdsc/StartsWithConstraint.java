package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/*
 * Class: StartsWithConstraint
 */
public class StartsWithConstraint extends VDSCDataAttributeConstraint {
    /**
     * Exclusive upper bound of the range [value, m_max). It is null when the value is not a String
     * or is empty, which leaves the range open above.
     */
    private final String m_max;

    /**
     * StartsWithConstraint
     *
     * @param attribute
     */
    public StartsWithConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
        m_max = null;
    }

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
        // Only String values get an upper bound. Any other Object is matched from the minimum
        // upward with no upper limit.
        if (value instanceof String) {
            m_max = getMax((String) value);
        } else {
            m_max = null;
        }
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
        m_max = null;
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
        m_max = null;
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
        m_max = null;
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
        m_max = null;
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
        m_max = null;
    } // constructor

    /**
     * StartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public StartsWithConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
        m_max = getMax(value);
    } // constructor

    /**
     * Returns the value with its last character incremented, as an exclusive upper bound.
     */
    private static String getMax(String value) {
        String result = null;

        if (value != null) {
            int last = value.length() - 1;
            if (last >= 0) {
                StringBuffer buffer = new StringBuffer(value);
                int ch = buffer.charAt(last);
                buffer.setCharAt(last, (char) (ch + 1));
                result = buffer.toString();
            } // if
        } // if

        return result;
    } // getMax

    @Override
    public Object getMinValue() {
        // The minimum is the value exactly as passed in. Unlike RowFilterConstraint, it is not
        // upper-cased.
        return m_objectValue;
    } // getMinValue

    @Override
    public Object getMaxValue() {
        return m_max;
    } // getMaxValue

    @Override
    public boolean isMinIncluded() {
        // Together with isMaxIncluded, this makes the range half-open: the value itself is
        // included and m_max is excluded.
        return true;
    } // isMinIncluded

    @Override
    public boolean isMaxIncluded() {
        return false;
    } // isMaxIncluded
} // class StartsWithConstraint
