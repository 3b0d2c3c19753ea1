package com.telrebex.clientvdsc.application.datasource;

import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptException;
import com.telrebex.common.core.bl.vdsc.types.FloatType;
import com.telrebex.common.toolkit.bl.IFloat;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.bl.datasource.DataSourceException;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * The data source attribute of the float type.
 *
 */
public class FloatAttribute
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
  public FloatAttribute(DataSourceObject obj, String name)
      throws DataSourceException
   {
     super(obj, name, FloatType.getInstance());
  }
  
  
  /**
   * Null stays null without calling FloatType; any other object is encoded by FloatType and must
   * be a value it accepts.
   */
  protected String createString(Object obj)
      throws DataSourceException
  {
    return (obj == null) ? null : FloatType.getInstance().encodeString(obj);
  }
  
  
  /**
   * Inverse of createString: a null string stays null, so an attribute with no value round-trips
   * as null.
   */
  protected Object createValue(String val)
      throws DataSourceException
  {
    return (val == null) ? null : FloatType.getInstance().decodeString(val);
  }
  
  
  /**
   * Gets the float value of the attribute at the cursor's position.
   *
   * @param row the data row.
   *
   * @return the attribute's float value. Undefined if the attribute has no value.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public IFloat getFloatValue(DataRow row)
      throws VScriptException, DataSourceException
  {
    // The cast assumes the stored object is an IFloat, as setFloatValue stores; any other stored
    // type throws ClassCastException.
    return (IFloat)getObject(row);
  }
  
  
  /**
   * Sets the attribute's float value.
   *
   * @param value the float value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setFloatValue(IFloat value, DataRow row)
      throws VScriptException, DataSourceException
  {
    setObject(value, row);
  }
  
  
  /**
   * Sets the attribute's float value from the java float.
   *
   * @param value the float value.
   * @param row the data row.
   *
   * @throws VScriptException if a script error occurs.
   * @throws com.telrebex.common.toolkit.bl.datasource.DataSourceException if an error occurs.
   */
  public void setFloat(float value, DataRow row)
      throws VScriptException, DataSourceException
  {
    // Wraps the primitive through Platform so the stored object is the IFloat type that
    // getFloatValue casts to.
    setFloatValue(Platform.createFloat(value), row);
  }
}
