/*
 * Row filter that accepts a row when the text of one attribute contains the constraint value.
 * accept reads the column at m_attribute's index from the DataRow as a string and searches it for
 * m_value. Both fields are inherited from RowFilterConstraint, and the constructors only forward
 * the attribute and an optional typed value to it.
 */
package com.telrebex.clientvdsc.application.vdsc;

import com.telrebex.clientvdsc.application.datasource.DataSourceAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

public class ContainsConstraint extends RowFilterConstraint {

    
    public ContainsConstraint(DataSourceAttribute attribute) throws DataSourceException, VScriptException {
        super(attribute);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, Object value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, double value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, float value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, IDate value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, int value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, long value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

        
    public ContainsConstraint(DataSourceAttribute attribute, String value) throws DataSourceException, VScriptException {
        super(attribute, value);
    }

            
    public boolean accept(DataRow row) throws DataSourceException {    
        
        boolean result = false;
        
        try {
            String value = row.getString(m_attribute.getAttributeIndex());
            // Two nulls count as a match, and a null on only one side never matches.
            if (value == null) {
                result = (m_value == null);
            } else {
                if (m_value == null) {
                    result = false;
                } else {
                    // Only the row text is upper-cased, and m_value is searched as stored. For
                    // example, row text "Net Sales" becomes "NET SALES", so "SALES" is found at
                    // index 4 and the row is accepted, while "sales" gives -1 and the row is
                    // rejected.
                    result = value.toUpperCase().indexOf(m_value) >= 0;
                }
            }
        
        } catch (Exception e) {
            // Exceptions go to DataSourceException.wrap with the method name and this constraint.
            // If that call returns, accept returns false, because result is only assigned after
            // the row has been read.
            DataSourceException.wrap(e, "accept", this);            
        }
        
        return result;        
    }    
    
    
}
