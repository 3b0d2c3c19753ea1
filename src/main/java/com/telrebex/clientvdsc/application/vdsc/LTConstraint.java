/*
 * Less-than constraint on one data source attribute, given as range bounds instead of a row test.
 * The upper bound is the value from getObjectValue and is excluded. The lower bound is null and
 * also reported as excluded. The constructors only pass the attribute and a typed value on to
 * VDSCDataAttributeConstraint.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class LTConstraint extends VDSCDataAttributeConstraint {

    
    public LTConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
    }

        
    public LTConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LTConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LTConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LTConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LTConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LTConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    public LTConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
    }
    
    
    public Object getMinValue() {
        return null;
    }

    
    public Object getMaxValue() {
        return getObjectValue();
    }

    
    public boolean isMinIncluded() {
        return false;
    }

    
    /**
     * This is the only difference from LEConstraint. For a value of 10, the bounds read: min null;
     * max 10, not included. So 10 itself lies outside the range.
     */
    public boolean isMaxIncluded() {
        return false;
    }

    
}
