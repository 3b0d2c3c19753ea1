/*
 * Represents the GetGainAndLossRequest input object of a GetGainAndLoss call with one payload
 * attribute and a key attribute. Initialization links the owning request and creates the
 * attributes; prepareVRPC then adds a row to the request's GetGainAndLossRequest_ member and
 * applies it.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequest;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetGainAndLossRequest_ extends VRPCInputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute GetGainAndLossRequest;

  public GetGainAndLossRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public GetGainAndLossRequest_ _D_GetGainAndLossRequest_()
  {
    return this;
  }

  public GetGainAndLossRequest_ _GetGainAndLossRequest_()
  {
    try
    {
      // A request that is not a GetGainAndLoss_ fails the cast, and the catch turns that into a
      // VScriptRuntimeException.
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      GetGainAndLossRequest = new StringAttribute(this, "GetGainAndLossRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetGainAndLossRequest_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow datarow = _GetGainAndLoss.GetGainAndLossRequest_.getNewRow();
      // Stores the fixed one-character text "_" regardless of any caller input.
      _GetGainAndLoss.GetGainAndLossRequest_.GetGainAndLossRequest.setStringValue("_", datarow);
      // Applied only after the value is set.
      datarow.applyUpdates();
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
