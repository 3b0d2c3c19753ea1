package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.DoubleType;
import com.telrebex.common.toolkit.bl.IDouble;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * Accessor for a Double attribute.
 * 
 *
 */
public class DoubleAttribute extends DataSourceAttribute
{
    /**
     * Constructor.
     * @param dataObject server data object this attribute is a part of.
     * @param name name of the attribute.
     * @exception DataSourceException if the attribute's data object does not have a double attribute with the given name.
     */
    public DoubleAttribute(DataSourceObject dataObject, String name) throws DataSourceException
    {
        // Binds this accessor to the double type. setDouble wraps a primitive through
        // Platform.createDouble, so it takes the same encode path and row check as setDoubleValue.
        super(dataObject, name, DoubleType.getInstance());
    }
    
    /**
     * Convert value Object to string.
     * @param value the value object.
     * @return the encoded string, or null if value is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected String createString(Object value) throws DataSourceException
    {  return value != null ?
            DoubleType.getInstance().encodeString(value) : null;
    }

    /**
     * Convert string to value Object.
     * @param valueString String value of the attribute.
     * @return value object for the string, or null if it is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected Object createValue(String valueString) throws DataSourceException
    {
        // A null cell maps to a null value instead of being decoded. Together with createString,
        // this lets an unset double round-trip as null rather than as zero.
        return valueString != null ? DoubleType.getInstance().decodeString(valueString) : null;
    }

    /**
     * get the attribute's double value
     * @param row row of the DataSource object from
     * which the value should be gotten.
     * @exception DataSourceException if the attribute is not a decimal attribute, or its name could not be found for the row's data object.
     * @exception VScriptException if the attribute is not a decimal attribute or row is invalid.
     */
    public IDouble getDoubleValue(DataRow row) throws VScriptException, DataSourceException
    {  return (IDouble) getObject(row);
    }

    /**
     * set the decimal value attribute's double value
     * @param value new double value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the attribute is not a decimal attribute or row is invalid.
     */
    public void setDoubleValue(IDouble value, DataRow row) throws VScriptException, DataSourceException
    {  setObject(value, row);
    }

    /**
     * set the decimal value attribute's double value
     * @param value new double value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the attribute is not a decimal attribute or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public void setDouble(double value, DataRow row) throws VScriptException, DataSourceException
    {  setDoubleValue(Platform.createDouble(value), row);
    }
}
