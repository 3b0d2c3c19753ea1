/*
 * Describes the header input table of a GetPositions VRPC request, with Name, Value and a key
 * column, and fills it with one row per header. `_VRPCHeader_` must run after construction to link
 * the owning GetPositions_ request and create the attributes. prepareVRPC takes two parallel lists
 * and writes each name–value pair into the request's VRPCHeader table. Errors are wrapped in
 * VScriptRuntimeException.
 */
package TelraTra.VRPC.GetPositions.Request.VRPCHeader;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
  public StringAttribute Name;

  public StringAttribute v_vms_key_attr_;

  public StringAttribute Value;

  public GetPositions_ _GetPositions;

  public VRPCHeader_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public VRPCHeader_ _D_VRPCHeader_()
  {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_()
  {
    try
    {
      _GetPositions = ((GetPositions_)(getRequest()));
      Name = new StringAttribute(this, "Name");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_VRPCHeader_", throwable);
    }
  }

  /**
   * The two lists are read by the same index, so excludedHeaderValues needs at least as many items
   * as excludedHeaders. Otherwise getItem fails and the error is wrapped below. An empty
   * excludedHeaders list adds no rows.
   */
  public void prepareVRPC(MutableList excludedHeaders, MutableList excludedHeaderValues)
  {
    try
    {
      for (int index = 0;index < excludedHeaders.length(); index += 1)
      {
    	  //headers
    	  DataRow vrpcHeaderRow = _GetPositions.VRPCHeader.getNewRow();
    	  // The key is the loop index as a string, so the third header gets the key built from
    	  // index 2. Keys restart at 0 on every call.
    	  _GetPositions.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(index), vrpcHeaderRow);
    	  _GetPositions.VRPCHeader.Name.setStringValue(excludedHeaders.getItem(index), vrpcHeaderRow);
          _GetPositions.VRPCHeader.Value.setStringValue(excludedHeaderValues.getItem(index), vrpcHeaderRow);
          // Each row is committed inside the loop, so a failure partway leaves the earlier headers
          // already applied.
          vrpcHeaderRow.applyUpdates();
      }
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
