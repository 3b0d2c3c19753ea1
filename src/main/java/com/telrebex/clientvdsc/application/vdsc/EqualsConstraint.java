/*
 * Row filter that accepts a row when one attribute's upper-cased text equals the constraint value.
 * accept reads the column at m_attribute's index from the DataRow as a string and compares it with
 * m_value. Both fields are inherited from RowFilterConstraint, and the constructors only forward
 * the attribute and an optional typed value to that superclass.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class EqualsConstraint extends RowFilterConstraint {

    
    public EqualsConstraint(DataSourceAttribute attribute) throws DataSourceException, VScriptException {
        super(attribute);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public EqualsConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

    
    /**
     * This method is, based on a value of a DataRow, returning true or false.
     * @param row
     * @return boolean
     */
    	
    public boolean accept(DataRow row) {    
    		boolean result = false;
    		
    		try {
    			String value = row.getString(m_attribute.getAttributeIndex());
    			
    			// Allow comparison with null               
    			if (value == null) {
    				// Two nulls match, and a null on only one side gives false.
    				result = (m_value == null);
    			} else {
    				if (m_value == null) {
    					result = false;
    				} else {
    					// The row text is upper-cased but m_value is compared as stored. So for
    					// row text "Open", the value "OPEN" matches and the value "Open" does not.
    					// This is an exact equality, not a substring search as in
    					// ContainsConstraint.
    					result = value.toUpperCase().equals(m_value);
    				}
    			}

    
    		} catch (Exception e) {
   			// The exception is passed to DataSourceException.wrap with the method name and this
   			// constraint. If that call returns, accept returns false, since every assignment to
   			// result comes after the row is read.
   			DataSourceException.wrap(e, "accept", this);            
    		}
		
    		return result;        
    }
    
}
