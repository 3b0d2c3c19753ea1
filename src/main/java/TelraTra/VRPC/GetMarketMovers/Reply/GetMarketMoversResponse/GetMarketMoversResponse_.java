/*
 * Describes the reply object for a GetMarketMovers request, holding one response string and a key
 * string. The fields are set only by the initialization method, which must run after construction.
 * The destroy method returns this without any teardown.
 */
package TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponse;

import TelraTra.VRPC.GetMarketMovers.GetMarketMovers_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/** 
  * VRPCOutputDataObject.  
  */
public class GetMarketMoversResponse_ extends VRPCOutputDataObject {
	public GetMarketMovers_ _GetMarketMovers;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute GetMarketMoversResponse;


public GetMarketMoversResponse_(VRPCRequest request, String name) {   
    super(request, name);  
}




public GetMarketMoversResponse_ _D_GetMarketMoversResponse_() {
	return this;
}
 /** 

 * Output Data Object initialization method. 

 */ 
public GetMarketMoversResponse_ _GetMarketMoversResponse_() {
    try {
    	// A failed cast stops initialization before either attribute exists, and any Throwable is
    	// rethrown as VScriptRuntimeException tagged with the method name.
    	_GetMarketMovers = (GetMarketMovers_) getRequest();
		GetMarketMoversResponse = new StringAttribute(this, "GetMarketMoversResponse");
v_vms_key_attr_ = new StringAttribute(this,   "v_vms_key_attr_");
		return this;
    } catch (Throwable t) {
        throw new VScriptRuntimeException("_GetMarketMoversResponse_",t);
    }
}

}
