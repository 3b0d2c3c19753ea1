package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.BinaryType;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Accessor for a BinaryObject attribute.
 * 
 *
 */
public class BinaryAttribute extends DataSourceAttribute
{
    /**
     * Constructor.
     * @param dataObject server data object this attribute is a part of.
     * @param name name of the attribute.
     * @exception DataSourceException if the attribute's data object does not have a binary attrite with the given name.
     */
    public BinaryAttribute(DataSourceObject dataObject, String name) throws DataSourceException
    {
        // Binds this accessor to the binary type. The base constructor registers the attribute
        // with its data object under the qualified name.
        super(dataObject, name, BinaryType.getInstance());
    }
    
    /**
     * Convert string to value Object.
     * @param valueString String value of the attribute.
     * @return value object for the string, or null if it is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected Object createValue(String valueString) throws DataSourceException
    {  
        // A null cell maps to a null value instead of being handed to the decoder. Together with
        // createString, this lets null round-trip between row and value in both directions.
        return valueString != null ?
                BinaryType.getInstance().decodeString(valueString) : null;
    }

    /**
     * Convert value Object to string.
     * @param value the value object.
     * @return the encoded string, or null if value is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected String createString(Object value) throws DataSourceException
    {  
        // A null value writes a null string rather than an encoded empty value.
        return value != null ?                     
                BinaryType.getInstance().encodeString(value) : null;
    }
    
    /**
     * get the attribute's value
     * @param row row of the DataSource object from
     * which the value should be gotten.
     * @exception VScriptException if the attribute is not a binary attribute.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public Object getBinaryValue(DataRow row) throws VScriptException, DataSourceException
    {  return getObject(row);
    }

    /**
     * set the binary attribute's value
     * @param value new binary value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the value or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public void setBinaryValue(Object value, DataRow row)
            throws VScriptException, DataSourceException
    {  setObject(value, row);
    }
}
