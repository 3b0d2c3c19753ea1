/*
 * Models the GetMarketNewsHeadlinesResponseBody output object, which carries a
 * GetMarketNewsHeadlinesMobileResponse string attribute and v_vms_key_attr_. The fields are null
 * after construction. _GetMarketNewsHeadlinesResponseBody_ builds them and links back to the
 * owning request, so reading an attribute before that call gives a NullPointerException.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponseBody;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsHeadlinesResponseBody_ extends VRPCOutputDataObject {
	
	public GetMarketNewsHeadlinesResponseBody_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public StringAttribute GetMarketNewsHeadlinesMobileResponse;
	public StringAttribute v_vms_key_attr_;
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;
	
	public GetMarketNewsHeadlinesResponseBody_ _D_GetMarketNewsHeadlinesResponseBody_() {
		return this;
	}
	
	public GetMarketNewsHeadlinesResponseBody_ _GetMarketNewsHeadlinesResponseBody_() {
		try {
			_GetMarketNewsHeadlines=(GetMarketNewsHeadlines_)getRequest();
			// Each attribute is registered on this object under a name string equal to its field
			// name, so renaming a field alone leaves the registered name unchanged.
			GetMarketNewsHeadlinesMobileResponse=new StringAttribute(this, "GetMarketNewsHeadlinesMobileResponse");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_GetMarketNewsHeadlinesResponseBody_", e);
		}
	}	
}
