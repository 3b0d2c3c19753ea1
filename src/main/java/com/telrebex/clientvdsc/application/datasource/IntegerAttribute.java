package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.IntegerType;
import com.telrebex.common.toolkit.bl.IInteger;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The data source attribute of the integer type.
 *
 */
public class IntegerAttribute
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
  public IntegerAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, IntegerType.getInstance());
  }
  
  
  /**
   * Null stays null without calling IntegerType; any other object is encoded by IntegerType and
   * must be a value it accepts.
   */
  protected String createString(Object obj)
      throws DataSourceException
  {
    return (obj == null) ? null : IntegerType.getInstance().encodeString(obj);
  }
  
  
  protected Object createValue(String val)
      throws DataSourceException
  {
    // Inverse of createString: a null string stays null, so an attribute with no value round-trips
    // as null.
    return (val == null) ? null : IntegerType.getInstance().decodeString(val);
  }
  
  
  /**
   * Sets the attribute's integer value from the java integer.
   *
   * @param value the integer value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setInteger(int value, DataRow row)
      throws VScriptException, DataSourceException
  {
    // Wraps the primitive through Platform so the stored object is the IInteger type that
    // getIntegerValue casts to.
    setIntegerValue(Platform.createInteger(value), row);
  }
  
  
  /**
   * Gets the integer value of the attribute.
   *
   * @param row the data row.
   *
   * @return the attribute's integer value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public IInteger getIntegerValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // The cast assumes the stored object is an IInteger, as setIntegerValue stores; any other type
    // throws ClassCastException.
    return (IInteger)getObject(row);
  }
  
  
  /**
   * Sets the attribute's integer value.
   *
   * @param value the integer value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setIntegerValue(IInteger value, DataRow row)
      throws VScriptException, DataSourceException
  {
    setObject(value, row);
  }
}
