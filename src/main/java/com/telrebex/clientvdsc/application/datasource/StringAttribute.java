package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.StringType;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The data source attribute of the string type.
 *
 */
public class StringAttribute
    extends DataSourceAttribute
{
  /**
   * Creates an instance of the data source attribute.
   *
   * @param obj the data source object.
   * @param name the name of the attribute.
   *
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public StringAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, StringType.getInstance());
  }
  
  
  protected String createString(Object obj)
      throws DataSourceException
  {
    // Strings are stored without encoding; a non-String object throws ClassCastException here.
    return (obj == null) ? null : (String)obj;
  }
  
  
  protected Object createValue(String val)
      throws DataSourceException
  {
    // The stored string is the value itself, so null and the empty string pass through unchanged
    // and stay distinct.
    return val;
  }
  
  
  /**
   * Gets the string value of the attribute at the cursor's position.
   *
   * @param row the data row.
   *
   * @return the attribute's string value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public String getStringValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // Cast matches createValue, which only ever yields a String or null.
    return (String)getObject(row);
  }
  
  
  /**
   * Sets the attribute's string value.
   *
   * @param value the string value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setStringValue(String value, DataRow row)
      throws VScriptException, DataSourceException
  {
    // Null is stored as is and reads back as null.
    setObject(value, row);
  }
}
