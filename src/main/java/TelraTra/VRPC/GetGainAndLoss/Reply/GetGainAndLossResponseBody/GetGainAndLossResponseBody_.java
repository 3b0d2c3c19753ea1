/*
 * Models the response-body level of a GetGainAndLoss reply as an output data object with one
 * string attribute for the nested mobile response and a key attribute.
 * _GetGainAndLossResponseBody_ binds the owning request and creates both attributes, so they stay
 * null until it has run.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponseBody;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetGainAndLossResponseBody_ extends VRPCOutputDataObject {
  public StringAttribute GetGainAndLossMobileResponse;
  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;

  public GetGainAndLossResponseBody_(VRPCRequest request, String name) {
    super(request, name);
  }

  /**
   * This teardown only returns this, because no listeners are registered here.
   */
  public GetGainAndLossResponseBody_ _D_GetGainAndLossResponseBody_() {
    return this;
  }

  public GetGainAndLossResponseBody_ _GetGainAndLossResponseBody_() {
    try {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();

      GetGainAndLossMobileResponse = new StringAttribute(this, "GetGainAndLossMobileResponse");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_GetGainAndLossResponseBody_", throwable);
    }
  }
}
