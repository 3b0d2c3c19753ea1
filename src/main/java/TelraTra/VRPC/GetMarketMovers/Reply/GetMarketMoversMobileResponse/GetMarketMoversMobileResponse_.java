/*
 * Describes the reply object for a GetMarketMovers request, holding a response-package string and
 * a key string. The constructor only hands request and name to the superclass, so the fields stay
 * unset until the initialization method runs. The destroy method just returns this.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversMobileResponse;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/** 
  * VRPCOutputDataObject.  
  */
public class GetMarketMoversMobileResponse_ extends VRPCOutputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute GetMarketMoversResponsePackage;


public GetMarketMoversMobileResponse_(VRPCRequest request, String name) {   
    super(request, name);  
}




public GetMarketMoversMobileResponse_ _D_GetMarketMoversMobileResponse_() {
	return this;
}
 /** 

 * Output Data Object initialization method. 

 */ 
public GetMarketMoversMobileResponse_ _GetMarketMoversMobileResponse_() {
    try {
    	// The cast comes first, so if the request is not a GetMarketMovers_, no attribute is
    	// created and the error is rethrown wrapped with this method's name.
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		GetMarketMoversResponsePackage = new StringAttribute(this, "GetMarketMoversResponsePackage");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_GetMarketMoversMobileResponse_",t);
    }
}

}
