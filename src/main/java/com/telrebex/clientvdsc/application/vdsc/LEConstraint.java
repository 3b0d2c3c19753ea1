/*
 * Less-or-equal constraint on one data source attribute, given as range bounds instead of a row
 * test. The upper bound is the value from getObjectValue and is included. The lower bound is null
 * and reported as excluded. The constructors only pass the attribute and a typed value on to
 * VDSCDataAttributeConstraint.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class LEConstraint extends VDSCDataAttributeConstraint {

    
    public LEConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
    }

        
    public LEConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LEConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LEConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LEConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LEConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
    }

        
    public LEConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    public LEConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
    }
    
    
    /**
     * The lower side has no value, so this returns null. For a value of 10, the bounds read: min
     * null; max 10, included.
     */
    public Object getMinValue() {
        return null;
    }

    
    public Object getMaxValue() {
        return getObjectValue();
    }

    
    public boolean isMinIncluded() {
        return false;
    }

    
    public boolean isMaxIncluded() {
        return true;
    }

    
}
