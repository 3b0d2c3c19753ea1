/*
 * Models the GetMarketNewsHeadlinesResponse output object of the GetMarketNewsHeadlines call, with
 * a string attribute of that name plus v_vms_key_attr_. _GetMarketNewsHeadlinesResponse_ fills the
 * fields and returns this so it can be chained. _D_GetMarketNewsHeadlinesResponse_ does nothing
 * beyond returning this.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponse;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsHeadlinesResponse_ extends VRPCOutputDataObject {
	
	public GetMarketNewsHeadlinesResponse_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public StringAttribute GetMarketNewsHeadlinesResponse;
	public StringAttribute v_vms_key_attr_;
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;
	
	public GetMarketNewsHeadlinesResponse_ _D_GetMarketNewsHeadlinesResponse_() {
		return this;
	}
	
	public GetMarketNewsHeadlinesResponse_ _GetMarketNewsHeadlinesResponse_() {
		try {
			_GetMarketNewsHeadlines=(GetMarketNewsHeadlines_)getRequest();
			GetMarketNewsHeadlinesResponse=new StringAttribute(this, "GetMarketNewsHeadlinesResponse");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_GetMarketNewsHeadlinesResponse_", e);
		}
	}	
}
