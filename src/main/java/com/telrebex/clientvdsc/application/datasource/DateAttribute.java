package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.DateType;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * Accessor for a Date attribute.
 * 
 *
 */
public class DateAttribute extends DataSourceAttribute
{
    /**
     * Constructor.
     * @param dataObject server data object this attribute is a part of.
     * @param name name of the attribute.
     * @exception DataSourceException if the attribute's data object does not have a Date attrite with the given name.
     */
    public DateAttribute(DataSourceObject dataObject, String name) throws DataSourceException
    {
        // Binds this accessor to the date type. The base constructor registers it with the data
        // object under the qualified name.
        super(dataObject, name, DateType.getInstance());
    }
    
    /**
     * Convert string to date Object.
     * @param dateString String value of the attribute.
     * @return date object for the string, or null if it is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected Object createValue(String dateString) throws DataSourceException
    {  return dateString != null ?
                DateType.getInstance().decodeString(dateString) : null;
    }

    /**
     * Convert date Object to string.
     * @param dateObject the date object.
     * @return the encoded string, or null if dateObject is null.
     * @exception DataSourceException if the conversion fails.
     */
    protected String createString(Object dateObject) throws DataSourceException
    {  return dateObject != null ?
                DateType.getInstance().encodeString(dateObject) : null;
    }

    /**
     * get the attribute's value
     * @param row row of the DataSource object from
     * which the attribute value should be gotten.
     * @return the attribute's date value
     * @exception VScriptException if the date or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public IDate getDateValue(DataRow row) throws VScriptException, DataSourceException
    {  
        // A null cell reads as null, because createValue maps null to null. The cast assumes
        // DateType decodes to an IDate, and any other result throws ClassCastException.
        return (IDate) getObject(row);
    }

    /**
     * set the Date attribute's value
     * @param value new Date value for the attribute
     * @param row row of the DataSource object to which the value should be set.
     * @exception VScriptException if the date or row is invalid.
     * @exception DataSourceException if the attribute name could not be found for the row's data object.
     */
    public void setDateValue(IDate value, DataRow row)
            throws VScriptException, DataSourceException
    {  setObject(value, row);
    }
}
