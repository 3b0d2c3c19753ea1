/*
 * Holds a TextPart string attribute and v_vms_key_attr_ for the StrongTextParts entries of a
 * GetMarketNewsStory_ reply. Construction only registers request and name; _StrongTextParts_ then
 * sets the request back-reference and both attributes and returns this for chaining, wrapping any
 * failure in VScriptRuntimeException.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.StrongTextParts;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class StrongTextParts_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public StrongTextParts_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	public StrongTextParts_ _D_StrongTextParts_(){
		return this;
	}
	public StrongTextParts_ _StrongTextParts_(){
		try{
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			TextPart= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "TextPart");
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_StrongTextParts_", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute TextPart;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
}
