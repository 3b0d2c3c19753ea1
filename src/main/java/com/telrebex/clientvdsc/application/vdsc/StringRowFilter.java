/*
 * Filters data rows with one of six string tests applied to a single attribute, all ignoring case.
 * The type constant picks the test, and the filter value is upper-cased lazily on the first
 * non-null cell. Null cells are decided by the acceptNull flag alone. setFilterValue can swap the
 * value later and re-arms the lazy upper-casing.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.WrappedRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class StringRowFilter implements DataRowFilter {
    /**
     * These are the values for m_type; any other number matches no case in accept, so non-null
     * cells are rejected.
     */
    public static final int EQUALS = 0;
    public static final int DOES_NOT_BEGIN_WITH = 1;
    public static final int BEGINS_WITH = 2;
    public static final int CONTAINS = 3;
    public static final int NOT_EQUALS = 4;
    public static final int NOT_CONTAINS = 5;

    private int m_type;
    private DataSourceAttribute m_attr;
    private String m_filterValue;
    /**
     * True once m_filterValue has been replaced by its upper-case form.
     */
    private boolean m_caseCorrected;
    private boolean m_acceptNull;

    /**
     * @param type
     * @param attr
     * @param filterValue
     */
    public StringRowFilter(int type, DataSourceAttribute attr, String filterValue) {
        // Null cells are rejected unless the four-argument constructor asks otherwise.
        this(type, attr, filterValue, false);
    } // StringRowFilter

    /**
     * @param type
     * @param attr
     * @param filterValue
     * @param acceptNull
     */
    public StringRowFilter(int type, DataSourceAttribute attr, String filterValue, boolean acceptNull) {
        m_type = type;
        m_attr = attr;
        m_filterValue = filterValue;
        m_caseCorrected = false;
        m_acceptNull = acceptNull;
    } // StringRowFilter

    /**
     * setFilterValue
     */
    public void setFilterValue(String filterValue) {
        m_filterValue = filterValue;
        m_caseCorrected = false;
    } // setFilterValue

    /**
     * getAttributeName
     */
    public String getAttributeName() {
        return m_attr.getName();
    } // getAttributeName

    // DataRowFilter methods
    @Override
    public boolean accept(DataRow row) {
        boolean result = false;

        try {
            String testValue = row.getString(m_attr.getAttributeIndex());

            // A null cell gets m_acceptNull for every test type, including the negated ones.
            if (testValue == null) {
                result = m_acceptNull;
            } else {
                testValue = testValue.toUpperCase();
                // m_filterValue must not be null by the time a non-null cell is tested, since it
                // is upper-cased here.
                if (!m_caseCorrected) {
                    m_filterValue = m_filterValue.toUpperCase();
                    m_caseCorrected = true;
                } // if

                // Example: CONTAINS with filter "lo" and cell "Hello" tests "HELLO".indexOf("LO"),
                // which is 3, so the row is accepted; NOT_CONTAINS gives the opposite.
                switch (m_type) {
                    case EQUALS:
                        result = testValue.equals(m_filterValue);
                        break;

                    case DOES_NOT_BEGIN_WITH:
                        result = !testValue.startsWith(m_filterValue);
                        break;

                    case BEGINS_WITH:
                        result = testValue.startsWith(m_filterValue);
                        break;

                    case CONTAINS:
                        result = (testValue.indexOf(m_filterValue) >= 0);
                        break;

                    case NOT_EQUALS:
                        result = !testValue.equals(m_filterValue);
                        break;

                    case NOT_CONTAINS:
                        result = (testValue.indexOf(m_filterValue) < 0);
                        break;
                } // switch
            } // if
        } catch (DataSourceException e) {
            // A DataSourceException from reading the cell is wrapped and rethrown inside a
            // WrappedRuntimeException.
            throw new WrappedRuntimeException(DataSourceException.wrap(e, "accept", this));
        } // try

        return result;
    } // accept

    @Override
    public String toString() {
        // Shows the filter value as stored, so it appears upper-cased only after a non-null cell
        // has been tested.
        return ("StringRowFilter(type="
            + m_type +
            ", attr="
            + getAttributeName() +
            ", filter="
            + m_filterValue +
            ")");
    } // toString
} // class StringRowFilter
