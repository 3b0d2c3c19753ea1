/*
 * Declares Author, Organization and key text attributes on a reply data object bound to the
 * GetMarketNewsStory_ request. The constructor only registers parent and name, and every field
 * stays null until _AuthorAndOrganization_ runs, so that call must come before any attribute is
 * read.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.AuthorAndOrganization;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AuthorAndOrganization_ extends VRPCOutputDataObject {

  public StringAttribute Author;
  public StringAttribute Organization;
  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute v_vms_key_attr_;

  public AuthorAndOrganization_(VRPCRequest parent, String name) {
    super(parent, name);
  }

  public AuthorAndOrganization_ _D_AuthorAndOrganization_() {
    return (this);
  }

  public AuthorAndOrganization_ _AuthorAndOrganization_() {
    try {
      // If the request is not a GetMarketNewsStory_, the ClassCastException raised here is wrapped
      // below like any other failure.
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();
      this.Author = new StringAttribute(this, "Author");
      this.Organization = new StringAttribute(this, "Organization");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return (this);
    }  catch(Throwable e) {
      throw new VScriptRuntimeException("_AuthorAndOrganization_", e);
    }
  }

}
