/*
 * Represents the mobile-request input object of a GetGainAndLoss call, holding a
 * GetGainAndLossRequestPackage attribute and a key attribute. _GetGainAndLossMobileRequest_()
 * links the owning request and creates both attributes; prepareVRPC then adds one row to the
 * request's GetGainAndLossMobileRequest member and stores a fixed text in it.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossMobileRequest;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetGainAndLossMobileRequest_ extends VRPCInputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute GetGainAndLossRequestPackage;

  public GetGainAndLossMobileRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Returns this without creating attributes, leaving every field null until the other initializer
   * runs.
   */
  public GetGainAndLossMobileRequest_ _D_GetGainAndLossMobileRequest_()
  {
    return this;
  }

  public GetGainAndLossMobileRequest_ _GetGainAndLossMobileRequest_()
  {
    try
    {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      GetGainAndLossRequestPackage = new StringAttribute(this, "GetGainAndLossRequestPackage");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetGainAndLossMobileRequest_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow datarow = _GetGainAndLoss.GetGainAndLossMobileRequest.getNewRow();
      // The stored value is the literal attribute name, not data from a caller, so it is the same
      // on every call.
      _GetGainAndLoss.GetGainAndLossMobileRequest.GetGainAndLossRequestPackage.setStringValue("GetGainAndLossRequestPackage", datarow);
      datarow.applyUpdates();
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
