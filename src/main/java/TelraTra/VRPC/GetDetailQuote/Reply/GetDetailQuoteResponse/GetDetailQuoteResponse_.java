/*
 * Holds the top-level GetDetailQuoteResponse element of the reply as one string attribute plus the
 * row key v_vms_key_attr_. Construction only registers the object with its request and name, and
 * the attributes stay null until _GetDetailQuoteResponse_ creates them, so attribute reads must
 * follow that call. The _D_ counterpart has no listeners to detach and just returns the object.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponse;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDetailQuoteResponse_ extends VRPCOutputDataObject
{
  // Implementation
  public GetDetailQuoteResponse_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public StringAttribute    GetDetailQuoteResponse;
  public StringAttribute    v_vms_key_attr_;
  public GetDetailQuoteResponse_ _D_GetDetailQuoteResponse_()
  {
    return this;
  }
  public GetDetailQuoteResponse_ _GetDetailQuoteResponse_()
  {
    try
    {
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      GetDetailQuoteResponse = new StringAttribute(this, "GetDetailQuoteResponse");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetDetailQuoteResponse_", e);
    }
    return this;
  }
}
