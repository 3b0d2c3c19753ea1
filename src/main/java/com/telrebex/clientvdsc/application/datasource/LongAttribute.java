package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.LongType;
import com.telrebex.common.toolkit.bl.ILong;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The data source attribute of the long type.
 *
 */
public class LongAttribute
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
  public LongAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, LongType.getInstance());
  }
  
  
  /**
   * Null stays null without calling LongType; any other object is encoded by LongType and must be
   * a value it accepts.
   */
  protected String createString(Object obj)
      throws DataSourceException
  {
    return (obj == null) ? null : LongType.getInstance().encodeString(obj);
  }
  
  
  protected Object createValue(String val)
      throws DataSourceException
  {
    // Inverse of createString: a null string stays null, so an attribute with no value round-trips
    // as null.
    return (val == null) ? null : LongType.getInstance().decodeString(val);
  }
  
  
  /**
   * Sets the attribute's long value from the java long.
   *
   * @param value the long value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setLong(long value, DataRow row)
      throws VScriptException, DataSourceException
  {
    // Wraps the primitive through Platform so the stored object is the ILong type that
    // getLongValue casts to.
    setLongValue(Platform.createLong(value), row);
  }
  
  
  /**
   * Gets the long value of the attribute.
   *
   * @param row the data row.
   *
   * @return the attribute's long value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public ILong getLongValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // The cast assumes the stored object is an ILong, as setLongValue stores; any other type
    // throws ClassCastException.
    return (ILong)getObject(row);
  }
  
  
  /**
   * Sets the attribute's long value.
   *
   * @param value the long value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setLongValue(ILong value, DataRow row)
      throws VScriptException, DataSourceException
  {
    setObject(value, row);
  }
}
