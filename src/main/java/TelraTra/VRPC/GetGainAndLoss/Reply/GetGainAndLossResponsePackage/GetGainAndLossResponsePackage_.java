/*
 * Models the response-package level of a GetGainAndLoss reply: string attributes for market info
 * and for the equity, mutual fund and option proceeds, plus a key attribute.
 * _GetGainAndLossResponsePackage_ binds the owning request and creates them all, so it must run
 * before any is read.
 */
package TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponsePackage;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetGainAndLossResponsePackage_ extends VRPCOutputDataObject {
  public StringAttribute EquityPositionProceeds;
  public StringAttribute MarketInfo;
  public StringAttribute MutualFundPositionProceeds;
  public StringAttribute OptionPositionProceeds;
  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute v_vms_key_attr_;

  public GetGainAndLossResponsePackage_(VRPCRequest request, String name) {
    super(request, name);
  }

  public GetGainAndLossResponsePackage_ _D_GetGainAndLossResponsePackage_() {
    return this;
  }

  public GetGainAndLossResponsePackage_ _GetGainAndLossResponsePackage_() {
    try {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();

      // The link names that GainAndLoss_.byLink queries, such as
      // GetGainAndLossResponsePackage.EquityPositionProceeds, are built from this class and these
      // attribute names. Renaming one of them means changing the matching string there.
      EquityPositionProceeds = new StringAttribute(this, "EquityPositionProceeds");
      MarketInfo = new StringAttribute(this, "MarketInfo");
      MutualFundPositionProceeds = new StringAttribute(this, "MutualFundPositionProceeds");
      OptionPositionProceeds = new StringAttribute(this, "OptionPositionProceeds");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("_GetGainAndLossResponsePackage_", throwable);
    }
  }
}
