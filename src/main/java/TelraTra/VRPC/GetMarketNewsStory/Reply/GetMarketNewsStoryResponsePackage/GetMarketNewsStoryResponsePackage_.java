/*
 * Describes the top-level reply package of a GetMarketNewsStory_ request as named attributes: a
 * Cached flag plus string fields for error text, feed update time, market info, the story, a
 * status code and v_vms_key_attr_. Construction only hands request and name to the base class.
 * _GetMarketNewsStoryResponsePackage_ then binds each field to an attribute of the same name and
 * returns this, so it must run before the fields are used, and callers can chain on its result.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponsePackage;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class GetMarketNewsStoryResponsePackage_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public GetMarketNewsStoryResponsePackage_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	public GetMarketNewsStoryResponsePackage_ _D_GetMarketNewsStoryResponsePackage_(){
		return this;
	}
	public GetMarketNewsStoryResponsePackage_ _GetMarketNewsStoryResponsePackage_(){
		try{
			// The cast ties this object to a GetMarketNewsStory_ request; any other request type
			// raises ClassCastException, which the catch below wraps.
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			// Cached is the only attribute built as a BooleanAttribute; all the others here are
			// strings.
			Cached= new com.telrebex.clientvdsc.application.datasource.BooleanAttribute(this, "Cached");
			Error= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Error");
			FeedLastUpdated= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "FeedLastUpdated");
			MarketInfo= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "MarketInfo");
			MarketNewsStory= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "MarketNewsStory");
			StatusCode= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "StatusCode");
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetMarketNewsStoryResponsePackage_", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.BooleanAttribute Cached;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Error;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute FeedLastUpdated;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute MarketInfo;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute MarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute StatusCode;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
}
