/*
 * Describes the GetPositionsRequest input table of a GetPositions VRPC request, with one value
 * column and a key column. `_GetPositionsRequest_` must run after construction to link the owning
 * GetPositions_ request and create the attributes. prepareVRPC then adds a row through that
 * request's GetPositionsRequest_ table. Any Throwable is wrapped in VScriptRuntimeException,
 * tagged with the method name.
 */
package TelraTra.VRPC.GetPositions.Request.GetPositionsRequest;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetPositionsRequest_ extends VRPCInputDataObject
{
  public StringAttribute GetPositionsRequest;

  public StringAttribute v_vms_key_attr_;

  public GetPositions_ _GetPositions;

  public GetPositionsRequest_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public GetPositionsRequest_ _D_GetPositionsRequest_()
  {
    return this;
  }

  public GetPositionsRequest_ _GetPositionsRequest_()
  {
    try
    {
      // A request of any other class raises a ClassCastException, which the catch below wraps.
      _GetPositions = ((GetPositions_)(getRequest()));
      GetPositionsRequest = new StringAttribute(this, "GetPositionsRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_GetPositionsRequest_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      // This table is reached through the request's `GetPositionsRequest_` member, which is named
      // differently from the value attribute.
      DataRow getPositionsRequestRow = _GetPositions.GetPositionsRequest_.getNewRow();
      // Writes the fixed literal "_" and leaves the key column unset. Each call appends one more
      // row.
      _GetPositions.GetPositionsRequest_.GetPositionsRequest.setStringValue("_",getPositionsRequestRow);
      getPositionsRequestRow.applyUpdates();
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
