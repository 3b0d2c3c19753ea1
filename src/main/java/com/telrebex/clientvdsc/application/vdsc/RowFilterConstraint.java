/*
 * Serves as the base for row filters that compare one attribute's cell against a single string
 * value. Every value-taking constructor first stores the attribute, then converts the typed value
 * with Platform.toString and hands it to setValue, so m_value holds either an upper-cased string
 * or null. Subclasses read m_attribute for the cell index and m_value for the comparison in their
 * accept methods.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRowFilter;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/*
 * Class: RowFilterConstraint
 */
public abstract class RowFilterConstraint implements DataRowFilter {
    /**
     * Holds the upper-cased comparison value, or null when none was given; subclasses compare
     * against it without upper-casing it again.
     */
    protected String m_value;
    /**
     * The index of this attribute selects the cell read from each row.
     */
    protected DataSourceAttribute m_attribute;

    public RowFilterConstraint(DataSourceAttribute attribute) {
        m_attribute = attribute;
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        this(attribute);
        // Non-string values are turned into text by Platform.toString before being stored, so the
        // subclasses compare strings.
        setValue(Platform.toString(value));
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        this(attribute);
        // A String skips conversion and goes straight to setValue.
        setValue(value);
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        this(attribute);
        setValue(Platform.toString(value));
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        this(attribute);
        setValue(Platform.toString(value));
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        this(attribute);
        setValue(Platform.toString(value));
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        this(attribute);
        setValue(Platform.toString(value));
    } // constructor

    /**
     * RowFilterConstraint
     *
     * @param attribute
     * @param value
     */
    protected RowFilterConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        this(attribute);
        setValue(Platform.toString(value));
    } // constructor

    public final String getValue() {
        return m_value;
    } // getValue

    /**
     * Stores the value in upper case.
     *
     * @param value
     */
    public final void setValue(String value) {
        // Because setValue is final, calling it from the constructors cannot reach a subclass
        // override. toUpperCase uses the default locale, the same call the subclasses apply to
        // each cell, so both sides are cased alike; for example "abc" becomes "ABC".
        m_value = value;
        if (m_value != null) {
            m_value = m_value.toUpperCase();
        }
    } // setValue
} // RowFilterConstraint
