/*
 * Models the mobile-response level of a GetGainAndLoss reply as an output data object with one
 * string attribute for the nested response package and a key attribute.
 * _GetGainAndLossMobileResponse_ must run before either is read, because it binds the owning
 * request and creates both; until then the fields are null.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossMobileResponse;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetGainAndLossMobileResponse_ extends VRPCOutputDataObject {
  public StringAttribute GetGainAndLossResponsePackage;
  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;

  public GetGainAndLossMobileResponse_(VRPCRequest request, String name) {
    super(request, name);
  }

  /**
   * This teardown has nothing to undo, because no listeners are registered here.
   */
  public GetGainAndLossMobileResponse_ _D_GetGainAndLossMobileResponse_() {
    return this;
  }

  public GetGainAndLossMobileResponse_ _GetGainAndLossMobileResponse_() {
    try {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();

      GetGainAndLossResponsePackage = new StringAttribute(this, "GetGainAndLossResponsePackage");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_GetGainAndLossMobileResponse_", throwable);
    }
  }
}
