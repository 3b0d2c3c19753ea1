package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.TimeType;
import com.telrebex.common.toolkit.bl.IDate;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The data source attribute of the time type.
 *
 */
public class TimeAttribute
    extends DataSourceAttribute
{
  /**
   * Creates an instance of the data source attribute.
   *
   * @param obj the data source object.
   * @param name the attribute name.
   *
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public TimeAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, TimeType.getInstance());
  }


  protected String createString(Object obj)
      throws DataSourceException
  {
    // Null stays null without calling TimeType; any other object is encoded by TimeType and must
    // be a value it accepts.
    return (obj == null) ? null : TimeType.getInstance().encodeString(obj);
  }
  
  
  protected Object createValue(String val)
      throws DataSourceException
  {
    // Inverse of createString: a null string stays null, so an attribute with no value round-trips
    // as null.
    return (val == null) ? null : TimeType.getInstance().decodeString(val);
  }
  
  
  /**
   * Gets the datetime value of the attribute.
   *
   * @param row the data row.
   *
   * @return the attribute's datetime value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public IDate getTimeValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // The cast assumes the stored object is an IDate, as setTimeValue stores; any other type
    // throws ClassCastException.
    return (IDate)getObject(row);
  }
  
  
  /**
   * Sets the attribute's datetime value.
   *
   * @param value the datetime value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setTimeValue(IDate value, DataRow row)
      throws VScriptException, DataSourceException
  {
    setObject(value, row);
  }
  
  
  /**
   * Sets the date from the java milliseconds from '1970.1.1 00:00:00'.
   * 
   * @param value the milliseconds from '1970.1.1 00:00:00'.
   * @param row the data row.
   * 
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setDate(long value, DataRow row)
      throws VScriptException, DataSourceException
  {
    // Goes through setTimeValue, so a date built from milliseconds is stored the same way as one
    // set directly; 0 means 1970.1.1 00:00:00.
    setTimeValue(Platform.createDate(value, false), row);
  }
}
