/*
 * Models the response package of the GetMarketNewsHeadlines call: a Cached flag, the Error,
 * FeedLastUpdated, HeadlinesList, MarketInfo and StatusCode strings, and v_vms_key_attr_. As with
 * the other reply objects, the constructor leaves every attribute null, so the object is usable
 * only after _GetMarketNewsHeadlinesResponsePackage_ has run.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponsePackage;

import TelraTra.VRPC.GetMarketNewsHeadlines.GetMarketNewsHeadlines_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsHeadlinesResponsePackage_ extends VRPCOutputDataObject {
	
	public GetMarketNewsHeadlinesResponsePackage_(VRPCRequest request, String name) {
		super(request, name);
	}
	
	/**
	 * Cached is the only boolean attribute here; all other values, StatusCode included, are held
	 * as strings.
	 */
	public BooleanAttribute Cached;
	public StringAttribute Error;
	public StringAttribute FeedLastUpdated;
	public StringAttribute HeadlinesList;
	public StringAttribute MarketInfo;
	public StringAttribute StatusCode;
	public StringAttribute v_vms_key_attr_;
	
	public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines;
	
	public GetMarketNewsHeadlinesResponsePackage_ _D_GetMarketNewsHeadlinesResponsePackage_() {
		return this;
	}
	
	public GetMarketNewsHeadlinesResponsePackage_ _GetMarketNewsHeadlinesResponsePackage_() {
		try {
			// The back-reference is taken before any attribute is created, so a failed cast leaves
			// all seven attributes null and is rethrown as a VScriptRuntimeException.
			_GetMarketNewsHeadlines=(GetMarketNewsHeadlines_)getRequest();
			Cached=new BooleanAttribute(this, "Cached");
			Error=new StringAttribute(this, "Error");
			FeedLastUpdated=new StringAttribute(this, "FeedLastUpdated");
			HeadlinesList=new StringAttribute(this, "HeadlinesList");
			MarketInfo=new StringAttribute(this, "MarketInfo");
			StatusCode=new StringAttribute(this, "StatusCode");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e) {
			throw new VScriptRuntimeException("_GetMarketNewsHeadlinesResponsePackage_", e);
		}
	}	
}
