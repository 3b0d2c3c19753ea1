/*
 * Models the body element of the GetDetailQuote reply, whose single payload attribute,
 * GetDetailQuoteMobileMobileResponse, sits beside the row key v_vms_key_attr_. Initialization in
 * _GetDetailQuoteResponseBody_ links the object back to its GetDetailQuote_ request by casting
 * getRequest(). It then creates each attribute under the exact name the reply data uses, and an
 * error at any step resurfaces as a VScriptRuntimeException.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponseBody;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDetailQuoteResponseBody_ extends VRPCOutputDataObject
{
  // Implementation
  public GetDetailQuoteResponseBody_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public StringAttribute    GetDetailQuoteMobileMobileResponse;
  public StringAttribute    v_vms_key_attr_;
  public GetDetailQuoteResponseBody_ _D_GetDetailQuoteResponseBody_()
  {
    return this;
  }
  public GetDetailQuoteResponseBody_ _GetDetailQuoteResponseBody_()
  {
    try
    {
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      GetDetailQuoteMobileMobileResponse = new StringAttribute(this, "GetDetailQuoteMobileMobileResponse");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetDetailQuoteResponseBody_", e);
    }
    return this;
  }
}
