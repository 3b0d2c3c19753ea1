/*
 * Row filter that accepts a row when one attribute's upper-cased text does not contain the
 * constraint value. accept reads the column at m_attribute's index from the DataRow as a string
 * and searches it for m_value, both fields being inherited from RowFilterConstraint. For every mix
 * of null and non-null inputs, it returns the negation of ContainsConstraint's result.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class NotContainsConstraint extends RowFilterConstraint {

    
    public NotContainsConstraint(DataSourceAttribute attribute) throws DataSourceException, VScriptException {
        super(attribute);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public NotContainsConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public boolean accept(DataRow row) throws DataSourceException {    
        
        boolean result = false;
        
        try {
            String value = row.getString(m_attribute.getAttributeIndex());
            // The null cases are the opposite of ContainsConstraint. A null row value passes only
            // when m_value is set, and a null m_value lets every non-null row value pass.
            if (value == null) {
                result = (m_value != null);
            } else {
                if (m_value == null) {
                    result = true;
                } else {
                    // Only the row text is upper-cased, and m_value is searched as stored. So row
                    // text "Net Sales" is rejected for "SALES", which is found at index 4, but
                    // accepted for "sales".
                    result = value.toUpperCase().indexOf(m_value) < 0;
                }
            }
        
        } catch (Exception e) {
            // The exception is passed to DataSourceException.wrap with the method name and this
            // constraint. If that call returns, accept returns false, its starting value. So a
            // failed read rejects the row here, just as it does in ContainsConstraint.
            DataSourceException.wrap(e, "accept", this);            
        }
        
        return result;        
    }    
    
    
}
