/*
 * Greater-than constraint on one data source attribute, given as range bounds instead of a row
 * test. The lower bound is the value from getObjectValue and is excluded. The upper bound is null
 * and also reported as excluded. The constructors only pass the attribute and a typed value on to
 * VDSCDataAttributeConstraint.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class GTConstraint extends VDSCDataAttributeConstraint {

    
    public GTConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
    }

        
    public GTConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GTConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GTConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GTConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GTConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GTConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    public GTConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
    }
    
    
    public Object getMinValue() {
        return getObjectValue();
    }

    
    public Object getMaxValue() {
        return null;
    }

    
    /**
     * This is the only difference from GEConstraint. For a value of 10, the bounds read: min 10,
     * not included; max null. So 10 itself lies outside the range.
     */
    public boolean isMinIncluded() {
        return false;
    }

    
    public boolean isMaxIncluded() {
        return false;
    }

    
}
