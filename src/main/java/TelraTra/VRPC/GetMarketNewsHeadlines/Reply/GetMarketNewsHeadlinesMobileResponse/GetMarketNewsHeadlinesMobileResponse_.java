/*
 * Models one output object of the GetMarketNewsHeadlines remote call, holding a
 * GetMarketNewsHeadlinesResponsePackage string attribute and a v_vms_key_attr_ string attribute.
 * The constructor only passes the request and name to the superclass, so every field stays null
 * until _GetMarketNewsHeadlinesMobileResponse_ runs.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesMobileResponse;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsHeadlinesMobileResponse_ extends VRPCOutputDataObject {
	
	public GetMarketNewsHeadlinesMobileResponse_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	public StringAttribute GetMarketNewsHeadlinesResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;
	
	public GetMarketNewsHeadlinesMobileResponse_ _D_GetMarketNewsHeadlinesMobileResponse_() {
		return this;
	}
	
	public GetMarketNewsHeadlinesMobileResponse_ _GetMarketNewsHeadlinesMobileResponse_() {
		try {
			// The cast fails for any request that is not a GetMarketNewsHeadlines_, and the catch
			// below reports that failure under this method's name.
			_GetMarketNewsHeadlines=(GetMarketNewsHeadlines_)getRequest();
			GetMarketNewsHeadlinesResponsePackage=new StringAttribute(this, "GetMarketNewsHeadlinesResponsePackage");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_GetMarketNewsHeadlinesMobileResponse_", e);
		}
	}	
}
