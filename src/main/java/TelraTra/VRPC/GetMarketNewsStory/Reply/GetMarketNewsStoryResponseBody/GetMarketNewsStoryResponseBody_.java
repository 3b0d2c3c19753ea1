/*
 * Declares the reply body object of a GetMarketNewsStory_ request, made of a response string
 * attribute and v_vms_key_attr_. The constructor only passes request and name to the base class;
 * the attribute fields and the request back-reference stay null until
 * _GetMarketNewsStoryResponseBody_ runs, so call it before reading any field.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.GetMarketNewsStoryResponseBody;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class GetMarketNewsStoryResponseBody_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public GetMarketNewsStoryResponseBody_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	public GetMarketNewsStoryResponseBody_ _D_GetMarketNewsStoryResponseBody_(){
		return this;
	}
	/**
	 * Any failure, including a ClassCastException when the owning request is not a
	 * GetMarketNewsStory_, is rethrown as VScriptRuntimeException tagged with this method's name.
	 */
	public GetMarketNewsStoryResponseBody_ _GetMarketNewsStoryResponseBody_(){
		try{
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			GetMarketNewsStoryMobileResponse= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "GetMarketNewsStoryMobileResponse");
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetMarketNewsStoryResponseBody_", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute GetMarketNewsStoryMobileResponse;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
}
