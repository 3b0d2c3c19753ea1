/*
 * Declares the output shape of one reply element of the GetDetailQuote call: a single string
 * attribute Items plus the row key v_vms_key_attr_. The framework builds the object with its
 * request. _DetailList_ then binds the owning request and creates both attributes under their wire
 * names. _D_DetailList_ has nothing to release and returns the object unchanged.
 */
package TelraTra.VRPC.GetDetailQuote.Reply.DetailList;

import TelraTra.VRPC.GetDetailQuote.GetDetailQuote_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailList_ extends VRPCOutputDataObject
{
  // Implementation
  public DetailList_(VRPCRequest requestDataObject, String name)
  {
    super(requestDataObject, name);
  }
  public GetDetailQuote_    _GetDetailQuote;
  public StringAttribute    Items;
  public StringAttribute    v_vms_key_attr_;
  public DetailList_ _D_DetailList_()
  {
    return this;
  }
  public DetailList_ _DetailList_()
  {
    try
    {
      _GetDetailQuote = (GetDetailQuote_)getRequest();
      Items = new StringAttribute(this, "Items");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_DetailList_", e);
    }
    return this;
  }
}
