/*
 * Describes the response package for a GetMarketMovers request: a cached flag, error text, feed
 * update time, market info, mover list and status code, each held as an attribute, plus a key
 * string. Market info and the mover list are held here as strings, not as nested objects. The
 * attributes exist only after the initialization method runs, and the destroy method returns this
 * untouched.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponsePackage;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/** 
  * VRPCOutputDataObject.  
  */
public class GetMarketMoversResponsePackage_ extends VRPCOutputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	/**
	 * Cached is the only BooleanAttribute; every other field here is a StringAttribute, StatusCode
	 * included, so status values are held as text.
	 */
	public BooleanAttribute Cached;
	public StringAttribute Error;
	public StringAttribute FeedLastUpdated;
	public StringAttribute MarketInfo;
	public StringAttribute MarketMoversList;
	public StringAttribute StatusCode;


public GetMarketMoversResponsePackage_(VRPCRequest request, String name) {   
    super(request, name);  
}




public GetMarketMoversResponsePackage_ _D_GetMarketMoversResponsePackage_() {
	return this;
}
 /** 

 * Output Data Object initialization method. 

 */ 
public GetMarketMoversResponsePackage_ _GetMarketMoversResponsePackage_() {
    try {
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		Cached = new BooleanAttribute(this, "Cached");
		Error = new StringAttribute(this, "Error");
		FeedLastUpdated = new StringAttribute(this, "FeedLastUpdated");
		MarketInfo = new StringAttribute(this, "MarketInfo");
		MarketMoversList = new StringAttribute(this, "MarketMoversList");
		StatusCode = new StringAttribute(this, "StatusCode");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_GetMarketMoversResponsePackage_",t);
    }
}

}
