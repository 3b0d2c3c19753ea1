/*
 * Serves as the base for constraints that pair an attribute path with one typed value. The
 * attribute's indexed attribute is wrapped in an AttributePath by the one-argument constructor,
 * which every other constructor calls first. Each overload then stores its value in m_objectValue,
 * boxing primitives through Platform helpers. Subclasses such as StartsWithConstraint read
 * m_objectValue to build their bounds, and callers get the path through getAttributePath.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.AttributePath;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataAttributeConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataAttributePath;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Class VDSCDataAttributeConstraint
 */
public abstract class VDSCDataAttributeConstraint implements DataAttributeConstraint {
    /**
     * Set once at construction and never changed.
     */
    private final AttributePath m_attributePath;

    /**
     * Left null by the one-argument constructor; unlike RowFilterConstraint, values here keep
     * their type and case.
     */
    protected Object m_objectValue;

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     */
    public VDSCDataAttributeConstraint(DataSourceAttribute attribute) throws DataSourceException {
        // getIndexedAttribute supplies the attribute the path is built from; a null attribute
        // fails here, before any value is stored.
        m_attributePath = new AttributePath(attribute.getIndexedAttribute());
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        this(attribute);
        // Objects and strings are stored as given, so a String keeps its original case.
        m_objectValue = value;
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        this(attribute);
        m_objectValue = value;
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        this(attribute);
        // Overload choice follows the argument's static type: a call with 5 lands here and stores
        // Platform.createInteger(5), while 5L goes to the long overload.
        m_objectValue = Platform.createInteger(value);
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        this(attribute);
        m_objectValue = Platform.createLong(value);
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, boolean value) throws DataSourceException {
        this(attribute);
        // Booleans are stored as Platform.TRUE or Platform.FALSE.
        m_objectValue = (value ? Platform.TRUE : Platform.FALSE);
    } // VDSCDataAttributeConstraint

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        this(attribute);
        m_objectValue = Platform.createFloat(value);
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        this(attribute);
        m_objectValue = Platform.createDouble(value);
    } // constructor

    /**
     * VDSCDataAttributeConstraint
     *
     * @param attribute
     * @param value
     */
    protected VDSCDataAttributeConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        this(attribute);
        // Dates are stored as given, without conversion.
        m_objectValue = value;
    } // constructor

    /**
     * getObjectValue
     */
    public final Object getObjectValue() {
        return m_objectValue;
    } // getObjectValue

    /**
     * This method is final, so every subclass reports the path built in the constructor.
     */
    @Override
    public final DataAttributePath getAttributePath() {
        return m_attributePath;
    } // getAttributePath
} // class VDSCDataAttributeConstraint
