/*
 * Models the error section of the GetGainAndLoss reply as an output data object with one string
 * attribute. The constructor only passes request and name upward; _VRPCError_() must run next to
 * link the owning request and create the attribute.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.VRPCError;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

public class VRPCError_ extends VRPCOutputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;

  public VRPCError_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Returns the instance untouched, so both fields stay null.
   */
  public VRPCError_ _D_VRPCError_()
  {
    return this;
  }

  public VRPCError_ _VRPCError_()
  {
    try
    {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_VRPCError_", throwable);
    }
  }

}
