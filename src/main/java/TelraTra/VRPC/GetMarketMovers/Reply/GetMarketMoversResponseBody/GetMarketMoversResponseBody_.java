/*
 * Describes the reply body object for a GetMarketMovers request, holding the mobile response as a
 * single string plus a key string. Construction only passes request and name upward. The
 * initialization method creates the attributes and returns this, so it can be chained after the
 * constructor. The destroy method does nothing but return this.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponseBody;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/** 
  * VRPCOutputDataObject.  
  */
public class GetMarketMoversResponseBody_ extends VRPCOutputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute GetMarketMoversMobileResponse;


public GetMarketMoversResponseBody_(VRPCRequest request, String name) {   
    super(request, name);  
}




public GetMarketMoversResponseBody_ _D_GetMarketMoversResponseBody_() {
	return this;
}
 /** 

 * Output Data Object initialization method. 

 */ 
public GetMarketMoversResponseBody_ _GetMarketMoversResponseBody_() {
    try {
    	// The request is linked before the attributes are built, so a wrong request type leaves
    	// both attributes unset.
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		GetMarketMoversMobileResponse = new StringAttribute(this, "GetMarketMoversMobileResponse");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_GetMarketMoversResponseBody_",t);
    }
}

}
