/*
 * Defines the response-package element of the GetDetailQuote reply: a cache flag, error text, a
 * feed timestamp, market info, the quote list, a status code and the row key. All of these are
 * plain stored attributes with no listener or derived value, so their values come straight from
 * the reply rows. _GetDetailQuoteResponsePackage_ must be called after construction to link the
 * owning request and create the attributes, and until then every field is null.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.GetDetailQuoteResponsePackage;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDetailQuoteResponsePackage_ extends VRPCOutputDataObject
{
  // Implementation
  public GetDetailQuoteResponsePackage_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public BooleanAttribute   Cached;
  public StringAttribute    Error;
  public StringAttribute    FeedLastUpdated;
  public StringAttribute    MarketInfo;
  public StringAttribute    QuoteList;
  public StringAttribute    StatusCode;
  public StringAttribute    v_vms_key_attr_;
  public GetDetailQuoteResponsePackage_ _D_GetDetailQuoteResponsePackage_()
  {
    return this;
  }
  public GetDetailQuoteResponsePackage_ _GetDetailQuoteResponsePackage_()
  {
    try
    {
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      // Cached is the only non-string attribute in this element, so it is created as a
      // BooleanAttribute rather than as text.
      Cached = new BooleanAttribute(this, "Cached");
      Error = new StringAttribute(this, "Error");
      FeedLastUpdated = new StringAttribute(this, "FeedLastUpdated");
      MarketInfo = new StringAttribute(this, "MarketInfo");
      QuoteList = new StringAttribute(this, "QuoteList");
      StatusCode = new StringAttribute(this, "StatusCode");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetDetailQuoteResponsePackage_", e);
    }
    return this;
  }
}
