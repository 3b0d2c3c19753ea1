/*
 * Declares a Value text attribute and a key attribute on a reply data object bound to the
 * GetMarketNewsStory_ request. _ContentType_ must be called after construction to create them,
 * since the constructor and _D_ContentType_ leave all fields null.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.ContentType;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ContentType_ extends VRPCOutputDataObject {

  public StringAttribute Value;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public ContentType_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public ContentType_ _D_ContentType_() {
    return (this);
  }

  public ContentType_ _ContentType_() {
    try {
      // Casting first means a wrong request type fails before any attribute is created.
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.Value = new StringAttribute(this, "Value");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_ContentType_", e);
    }
  }

}
