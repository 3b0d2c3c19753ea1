/*
 * Models the GetGainAndLossResponse level of the reply as an output data object with one string
 * attribute named for that level and a key attribute. _GetGainAndLossResponse_ binds the owning
 * request and creates both attributes, so it must run before they are used.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponse;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetGainAndLossResponse_ extends VRPCOutputDataObject {
  public StringAttribute GetGainAndLossResponse;
  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;

  public GetGainAndLossResponse_(VRPCRequest request, String name) {
    super(request, name);
  }

  public GetGainAndLossResponse_ _D_GetGainAndLossResponse_() {
    return this;
  }

  public GetGainAndLossResponse_ _GetGainAndLossResponse_() {
    try {
      // If the request is of another type, this cast fails and the error is rethrown as
      // VScriptRuntimeException, and no attribute is created.
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();

      GetGainAndLossResponse = new StringAttribute(this, "GetGainAndLossResponse");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_GetGainAndLossResponse_", throwable);
    }
  }
}
