/*
 * Declares a GetMarketNewsStoryResponsePackage text attribute and a key attribute on a reply data
 * object bound to the GetMarketNewsStory_ request. The constructor only hands parent and name to
 * the superclass. _GetMarketNewsStoryMobileResponse_ then casts the request and creates both
 * attributes, so it must run before either is read.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryMobileResponse;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsStoryMobileResponse_ extends VRPCOutputDataObject {

  public StringAttribute GetMarketNewsStoryResponsePackage;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public GetMarketNewsStoryMobileResponse_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  /**
   * Returns this with no setup, leaving every field null.
   */
  public GetMarketNewsStoryMobileResponse_ _D_GetMarketNewsStoryMobileResponse_() {
    return (this);
  }

  public GetMarketNewsStoryMobileResponse_ _GetMarketNewsStoryMobileResponse_() {
    try {
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.GetMarketNewsStoryResponsePackage = new StringAttribute(this, "GetMarketNewsStoryResponsePackage");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_GetMarketNewsStoryMobileResponse_", e);
    }
  }

}
