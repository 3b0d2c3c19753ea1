/*
 * Greater-or-equal constraint on one data source attribute, given as range bounds instead of a row
 * test. The lower bound is the value from getObjectValue and is included. The upper bound is null
 * and reported as excluded. The constructors only pass the attribute and a typed value on to
 * VDSCDataAttributeConstraint.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class GEConstraint extends VDSCDataAttributeConstraint {

    
    public GEConstraint(DataSourceAttribute attribute) throws DataSourceException {
        super(attribute);
    }

        
    public GEConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GEConstraint(DataSourceAttribute attribute, double value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GEConstraint(DataSourceAttribute attribute, float value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GEConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GEConstraint(DataSourceAttribute attribute, int value) throws DataSourceException {
        super(attribute, value);
    }

        
    public GEConstraint(DataSourceAttribute attribute, long value) throws DataSourceException {
        super(attribute, value);
    }
    
        
    public GEConstraint(DataSourceAttribute attribute, String value) throws DataSourceException {
        super(attribute, value);
    }
    
    
    public Object getMinValue() {
        return getObjectValue();
    }

    
    /**
     * The upper side has no value, so this returns null. For a value of 10, the bounds read: min
     * 10, included; max null.
     */
    public Object getMaxValue() {
        return null;
    }

    
    public boolean isMinIncluded() {
        return true;
    }

    
    public boolean isMaxIncluded() {
        return false;
    }

    
}
