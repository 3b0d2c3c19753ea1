/*
 * Describes the mobile-response element of the GetDetailQuote reply, which holds the response
 * package as one string attribute, GetDetailQuoteResponsePackage, beside the row key
 * v_vms_key_attr_. _GetDetailQuoteMobileResponse_ must run after construction. It casts the owning
 * request to GetDetailQuote_ and creates the attributes, and it wraps any failure, such as a
 * request of another type, in a VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteMobileResponse;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDetailQuoteMobileResponse_ extends VRPCOutputDataObject
{
  // Implementation
  public GetDetailQuoteMobileResponse_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public StringAttribute    GetDetailQuoteResponsePackage;
  public StringAttribute    v_vms_key_attr_;
  public GetDetailQuoteMobileResponse_ _D_GetDetailQuoteMobileResponse_()
  {
    return this;
  }
  public GetDetailQuoteMobileResponse_ _GetDetailQuoteMobileResponse_()
  {
    try
    {
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      GetDetailQuoteResponsePackage = new StringAttribute(this, "GetDetailQuoteResponsePackage");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetDetailQuoteMobileResponse_", e);
    }
    return this;
  }
}
