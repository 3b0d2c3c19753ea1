/*
 * Describes the request-body input table of a GetPositions VRPC request, with one value column and
 * a key column. After construction, `_GetPositionsRequestBody_` must be called to link the owning
 * GetPositions_ request and create the attributes. prepareVRPC relies on that link to add a row to
 * the request's GetPositionsRequestBody table. Failures are rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.GetPositions.Request.GetPositionsRequestBody;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetPositionsRequestBody_ extends VRPCInputDataObject
{
  public StringAttribute GetPositionsMobileRequest;

  public StringAttribute v_vms_key_attr_;

  public GetPositions_ _GetPositions;

  public GetPositionsRequestBody_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public GetPositionsRequestBody_ _D_GetPositionsRequestBody_()
  {
    return this;
  }

  public GetPositionsRequestBody_ _GetPositionsRequestBody_()
  {
    try
    {
      _GetPositions = ((GetPositions_)(getRequest()));
      GetPositionsMobileRequest = new StringAttribute(this, "GetPositionsMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_GetPositionsRequestBody_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      // Throws, wrapped, if `_GetPositionsRequestBody_` has not yet set `_GetPositions`.
      DataRow getPositionsMobileRequestRow = _GetPositions.GetPositionsRequestBody.getNewRow();
      // The stored value is the literal column name "GetPositionsMobileRequest". No key value is
      // assigned.
      _GetPositions.GetPositionsRequestBody.GetPositionsMobileRequest.setStringValue("GetPositionsMobileRequest",getPositionsMobileRequestRow);
      // applyUpdates is called once, after the value is set. Repeated calls therefore add separate
      // rows.
      getPositionsMobileRequestRow.applyUpdates();
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
