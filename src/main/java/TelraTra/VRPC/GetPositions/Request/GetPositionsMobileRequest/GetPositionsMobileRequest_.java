/*
 * Defines a single-column input table of a GetPositions VRPC request, plus a key column, and adds
 * one row to it. `_GetPositionsMobileRequest_` has to be called after construction, because it
 * links the owning GetPositions_ request and creates both attributes. prepareVRPC depends on that
 * link to reach the request's GetPositionsMobileRequest table. Errors in either method come back
 * as VScriptRuntimeException.
 */
package TelraTra.VRPC.GetPositions.Request.GetPositionsMobileRequest;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetPositionsMobileRequest_ extends VRPCInputDataObject
{
  public StringAttribute GetPositionsRequestPackage;

  public StringAttribute v_vms_key_attr_;

  public GetPositions_ _GetPositions;

  public GetPositionsMobileRequest_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public GetPositionsMobileRequest_ _D_GetPositionsMobileRequest_()
  {
    return this;
  }

  public GetPositionsMobileRequest_ _GetPositionsMobileRequest_()
  {
    try
    {
      _GetPositions = ((GetPositions_)(getRequest()));
      GetPositionsRequestPackage = new StringAttribute(this, "GetPositionsRequestPackage");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_GetPositionsMobileRequest_", throwable);
    }
  }

  /**
   * Takes no arguments, so every call adds another identical row.
   */
  public void prepareVRPC()
  {
    try
    {
      DataRow GetPositionRequestpackage = _GetPositions.GetPositionsMobileRequest.getNewRow();
      // The value written is the literal column name "GetPositionsRequestPackage", not data from
      // the caller. The key column is left unset.
      _GetPositions.GetPositionsMobileRequest.GetPositionsRequestPackage.setStringValue("GetPositionsRequestPackage",GetPositionRequestpackage);
      // Commits the row only after its single value has been set.
      GetPositionRequestpackage.applyUpdates();
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
