/*
 * Represents the request-package input object of a GetGainAndLoss call, with an Account16 string
 * attribute and a key attribute. _GetGainAndLossRequestPackage_() links the owning request and
 * creates both; prepareVRPC then adds a row on the request's GetGainAndLossRequestPackage member.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequestPackage;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetGainAndLossRequestPackage_ extends VRPCInputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute Account16;

  public GetGainAndLossRequestPackage_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Gives back the instance as is; fields stay null, so prepareVRPC would fail until the
   * initializing method has run.
   */
  public GetGainAndLossRequestPackage_ _D_GetGainAndLossRequestPackage_()
  {
    return this;
  }

  public GetGainAndLossRequestPackage_ _GetGainAndLossRequestPackage_()
  {
    try
    {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      Account16 = new StringAttribute(this, "Account16");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetGainAndLossRequestPackage_", throwable);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow datarow = _GetGainAndLoss.GetGainAndLossRequestPackage.getNewRow();
      // The value is always the fixed text "_"; the account values filled by Account16_ are not
      // read here.
      _GetGainAndLoss.GetGainAndLossRequestPackage.Account16.setStringValue("_", datarow);
      datarow.applyUpdates();
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
