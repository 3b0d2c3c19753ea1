/*
 * Filters data rows by rejecting those whose attribute cell equals the stored value, ignoring
 * case. The constructors pass the attribute and an optional value to RowFilterConstraint, which
 * converts the value to a string and stores it upper-cased in m_value. accept then reads the cell
 * at the attribute's index from each row, upper-cases it and compares it with m_value.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/*
 * Class: NotEqualsConstraint
 */
public class NotEqualsConstraint extends RowFilterConstraint {
    /**
     * NotEqualsConstraint
     *
     * @param attribute
     */
    public NotEqualsConstraint(DataSourceAttribute attribute) throws DataSourceException, VScriptException {
        // With no value, m_value stays null, so accept keeps every row with a non-null cell and
        // drops rows whose cell is null.
        super(attribute);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotEqualsConstraint
     *
     * @param attribute
     * @param value
     */
    public NotEqualsConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * A null cell and a null value count as equal, so the row is rejected; if exactly one side is
     * null the row is kept.
     */
    @Override
    public boolean accept(DataRow row) {
        boolean result = false;
        try {
            String value = row.getString(m_attribute.getAttributeIndex());
            // Only the cell is upper-cased here because setValue already upper-cased m_value.
            // Example: value "abc" is stored as "ABC"; cell "Abc" becomes "ABC", equals matches
            // and the row is rejected, while cell "abd" is kept.
            result = value == null
                ? m_value != null
                : (
                m_value == null
                    ? true
                    : !value.toUpperCase().equals(m_value)
            );
        } catch (Exception e) {
            // Any exception from reading the row is passed to DataSourceException.wrap; if that
            // call returns, result keeps its false default and the row is rejected.
            DataSourceException.wrap(e, "accept", this);
        } // try
        return result;
    } // accept
} // class NotEqualsConstraint
