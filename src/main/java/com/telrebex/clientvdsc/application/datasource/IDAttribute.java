package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.IDType;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;

/**
 * The data source attribute of the id type.
 *
 */
public class IDAttribute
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
  public IDAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, IDType.getInstance());
  }


  protected String createString(Object obj)
      throws DataSourceException
  {
    // Ids are kept as strings, so no type encoding is applied; a non-String object throws
    // ClassCastException here.
    return (obj == null) ? null : (String)obj;
  }
  
  
  protected Object createValue(String val)
      throws DataSourceException
  {
    // The stored string is the value itself; null passes through unchanged.
    return val;
  }
  
  
  /**
   * Gets the id value of the attribute at the cursor's position.
   *
   * @param row the data row.
   *
   * @return the attribute's id value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public String getIDValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // Cast matches createValue, which only ever yields a String or null.
    return (String)getObject(row);
  }
  
  
  /**
   * Sets the attribute's id value.
   *
   * @param value the id value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setIDValue(String value, DataRow row)
      throws VScriptException, DataSourceException
  {
    setObject(value, row);
  }
}
