/*
 * Declares a GetMarketNewsStoryResponse text attribute and a key attribute on a reply data object
 * bound to the GetMarketNewsStory_ request. Fields are null after construction and are filled only
 * by _GetMarketNewsStoryResponse_, which must be called before they are used.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponse;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsStoryResponse_ extends VRPCOutputDataObject {

  public StringAttribute GetMarketNewsStoryResponse;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public GetMarketNewsStoryResponse_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public GetMarketNewsStoryResponse_ _D_GetMarketNewsStoryResponse_() {
    return (this);
  }

  public GetMarketNewsStoryResponse_ _GetMarketNewsStoryResponse_() {
    try {
      // Casting first makes a request of another type fail before any attribute exists. That
      // failure is wrapped below with this method's name.
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.GetMarketNewsStoryResponse = new StringAttribute(this, "GetMarketNewsStoryResponse");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_GetMarketNewsStoryResponse_", e);
    }
  }

}
