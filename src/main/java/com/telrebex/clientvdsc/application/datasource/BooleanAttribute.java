package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.BooleanType;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Accessor for a boolean attribute.
 * 
 *
 */
public class BooleanAttribute extends DataSourceAttribute
{
    /**
     * Constructor.
     * @param dataObject server data object this attribute is a part of.
     * @param name name of the attribute.
     * @exception DataSourceException if the attribute's data object does not have a boolean attrite with the given name.
     */
    public BooleanAttribute(DataSourceObject dataObject, String name) throws DataSourceException
    {
        // Binds this accessor to the boolean type. The base constructor registers it with the data
        // object under the qualified name.
        super(dataObject, name, BooleanType.getInstance());
    }
    
    /**
     * Convert string to value Object.
     * @param valueString String value of the attribute.
     * @return value object for the string.
     * @exception DataSourceException if the conversion fails.
     */
    protected Object createValue(String valueString) throws DataSourceException
    {  
        // Unlike createString, a null cell is passed straight to decodeString, so what a null cell
        // reads as depends on BooleanType. The null-to-null round trip of the other accessors does
        // not hold here.
        return BooleanType.getInstance().decodeString(valueString);
    }

    /**
     * Convert value Object to string.
     * @param value the value object.
     * @return the encoded string, or null if value is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected String createString(Object value) throws DataSourceException
    {  
        // A null value writes a null string. The read side does not map it back to null itself.
        return value != null ?
               BooleanType.getInstance().encodeString(value) : null;
    }
    
    /**
     * get the attribute's value
     * @param row row of the DataSource object from
     * which the attribute value should be gotten.
     * @return the attribute value
     * @exception VScriptException if the value or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public IBoolean getBooleanValue(DataRow row)
            throws VScriptException, DataSourceException
    {  return (IBoolean) getObject(row);
    }

    /**
     * set the boolean attribute's value
     * @param value new boolean value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the value or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public void setBooleanValue(IBoolean value, DataRow row)
            throws VScriptException, DataSourceException
    {  setObject(value, row);
    }
}
