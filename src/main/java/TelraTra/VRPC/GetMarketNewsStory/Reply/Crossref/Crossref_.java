/*
 * Reply data object carrying only a key attribute and a link to the GetMarketNewsStory_ request,
 * both set by _Crossref_; the constructor and _D_Crossref_ leave them null.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.Crossref;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Crossref_ extends VRPCOutputDataObject {

  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public Crossref_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public Crossref_ _D_Crossref_() {
    return (this);
  }

  public Crossref_ _Crossref_() {
    try {
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_Crossref_", e);
    }
  }

}
