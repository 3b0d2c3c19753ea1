/*
 * Filters data rows by rejecting those whose attribute cell starts with the stored prefix,
 * ignoring case. RowFilterConstraint turns the constructor's value into an upper-cased string in
 * m_value. accept upper-cases each row's cell at the attribute's index before testing it against
 * that prefix.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/*
 * Class: NotStartsWithConstraint
 */
public class NotStartsWithConstraint extends RowFilterConstraint {
    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute) throws DataSourceException, VScriptException {
        // Leaving the value unset keeps m_value null, which makes accept keep every non-null cell
        // and drop every null cell.
        super(attribute);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * NotStartsWithConstraint
     *
     * @param attribute
     * @param value
     */
    public NotStartsWithConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        super(attribute, value);
    } // constructor

    /**
     * A null cell is kept only when a prefix is set, and a non-null cell is always kept when no
     * prefix is set.
     */
    @Override
    public boolean accept(DataRow row) {
        boolean result = false;

        try {
            String value = row.getString(m_attribute.getAttributeIndex());
            // Example: prefix "ab" is stored as "AB"; cell "Abc" becomes "ABC", which starts with
            // "AB", so the row is rejected, while "xab" is kept. An empty prefix matches every
            // string, so every non-null cell is rejected.
            result = value == null
                ? m_value != null
                : (
                m_value == null
                    ? true
                    : !value.toUpperCase().startsWith(m_value)
            );
        } catch (Exception e) {
            // Exceptions from reading the row go to DataSourceException.wrap; when that call
            // returns, the method falls through with result still false.
            DataSourceException.wrap(e, "accept", this);
        } // try

        return result;
    } // accept
} // class NotStartsWithConstraint
