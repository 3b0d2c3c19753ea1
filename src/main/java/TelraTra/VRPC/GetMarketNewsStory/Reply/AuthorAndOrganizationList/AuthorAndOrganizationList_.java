/*
 * Declares a single AuthorAndOrganization text attribute and a key attribute on a reply data
 * object tied to the GetMarketNewsStory_ request. Construction only passes parent and name to the
 * superclass. _AuthorAndOrganizationList_ must then run to cast the request and create the
 * attributes, while _D_AuthorAndOrganizationList_ just returns this and leaves every field null.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.AuthorAndOrganizationList;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AuthorAndOrganizationList_ extends VRPCOutputDataObject {

  public StringAttribute AuthorAndOrganization;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public AuthorAndOrganizationList_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public AuthorAndOrganizationList_ _D_AuthorAndOrganizationList_() {
    return (this);
  }

  public AuthorAndOrganizationList_ _AuthorAndOrganizationList_() {
    try {
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.AuthorAndOrganization = new StringAttribute(this, "AuthorAndOrganization");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_AuthorAndOrganizationList_", e);
    }
  }

}
