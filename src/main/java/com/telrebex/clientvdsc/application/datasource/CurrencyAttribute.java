package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.CurrencyType;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Accessor for a decimal currency attribute.
 * 
 *
 */
public class CurrencyAttribute extends DataSourceAttribute
{
    /**
     * Constructor.
     * @param dataObject server data object this attribute is a part of.
     * @param name name of the attribute.
     * @exception DataSourceException if the attribute's data object does not have a currency attrite with the given name.
     */
    public CurrencyAttribute(DataSourceObject dataObject, String name) throws DataSourceException
    {
        // Binds this accessor to the currency type. The base constructor registers it with the
        // data object under the qualified name.
        super(dataObject, name, CurrencyType.getInstance());
    }
    
    /**
     * Convert string to value Object.
     * @param valueString String value of the attribute.
     * @return value object for the string.
     * @exception DataSourceException if the conversion fails.
     */
    protected Object createValue(String valueString) throws DataSourceException
    {  
        // A null cell is passed straight to decodeString without the null guard used by
        // createString. Reading an unset currency cell therefore depends on how CurrencyType
        // treats null.
        return CurrencyType.getInstance().decodeString(valueString);
    }

    /**
     * Convert value Object to string.
     * @param value the value object.
     * @return the encoded string, or null if value is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected String createString(Object value) throws DataSourceException
    {  
        // A null value is stored as a null string, not as an encoded zero.
        return value != null ?
                CurrencyType.getInstance().encodeString(value) : null;
    }
    
    /**
     * get the attribute's value
     * @param row row of the DataSource object from
     * which the value should be gotten.
     * @exception VScriptException if the attribute is not a currency attribute.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public IDouble getCurrencyValue(DataRow row) throws VScriptException, DataSourceException
    {  return (IDouble) getObject(row);
    }

    /**
     * set the currency value
     * @param value new currency value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the attribute is not a currency attribute or value is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public void setCurrencyValue(IDouble value, DataRow row)
            throws VScriptException, DataSourceException
    {  setObject(value, row);
    }
}
