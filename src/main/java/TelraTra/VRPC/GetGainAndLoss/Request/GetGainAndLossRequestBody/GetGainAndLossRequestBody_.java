/*
 * Represents the request-body input object of a GetGainAndLoss call, holding a
 * GetGainAndLossMobileRequest attribute and a key attribute. _GetGainAndLossRequestBody_() must
 * follow the constructor to link the owning request and create both attributes, because
 * prepareVRPC dereferences that request to add and apply a row on its GetGainAndLossRequestBody
 * member.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequestBody;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetGainAndLossRequestBody_ extends VRPCInputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute GetGainAndLossMobileRequest;

  public GetGainAndLossRequestBody_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public GetGainAndLossRequestBody_ _D_GetGainAndLossRequestBody_()
  {
    return this;
  }

  /**
   * Returns this so creation and initialization can be chained; any Throwable is rethrown as a
   * VScriptRuntimeException carrying this method's name.
   */
  public GetGainAndLossRequestBody_ _GetGainAndLossRequestBody_()
  {
    try
    {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      GetGainAndLossMobileRequest = new StringAttribute(this, "GetGainAndLossMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetGainAndLossRequestBody_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow datarow = _GetGainAndLoss.GetGainAndLossRequestBody.getNewRow();
      // Writes the attribute's own name as the value, so the row always holds the same fixed text.
      _GetGainAndLoss.GetGainAndLossRequestBody.GetGainAndLossMobileRequest.setStringValue("GetGainAndLossMobileRequest", datarow);
      datarow.applyUpdates();
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
