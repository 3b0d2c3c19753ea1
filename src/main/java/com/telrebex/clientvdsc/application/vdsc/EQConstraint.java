/*
 * Equality constraint on one data source attribute, given as range bounds rather than a row test.
 * getMinValue and getMaxValue both return the value from getObjectValue, and both ends report as
 * included, so the range is the single point [v, v]. The constructors only hand the attribute and
 * a typed value to VDSCDataAttributeConstraint.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class EQConstraint extends VDSCDataAttributeConstraint {

    
    public EQConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
    }

        
    public EQConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
    }

        
    public EQConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
    }

        
    public EQConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
    }

        
    public EQConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
    }

        
    public EQConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
    }

        
    public EQConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    /**
     * Of the GE, GT, LE, LT and EQ constraints, this one alone has a boolean overload.
     */
    public EQConstraint(DataSourceAttribute attribute, boolean value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    public EQConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
    }
    
    
    public Object getMinValue() {
        return getObjectValue();
    }

    
    public Object getMaxValue() {
        return getObjectValue();
    }

    
    /**
     * Both ends must be included for the range to hold the value itself. With either end excluded,
     * [v, v) or (v, v] holds nothing.
     */
    public boolean isMinIncluded() {
        return true;
    }

    
    public boolean isMaxIncluded() {
        return true;
    }

    
}
