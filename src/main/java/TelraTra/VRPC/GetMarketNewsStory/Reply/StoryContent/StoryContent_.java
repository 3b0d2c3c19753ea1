/*
 * Holds the Content string attribute and v_vms_key_attr_ for a story-content part of the
 * GetMarketNewsStory_ reply. _StoryContent_ must be called after construction to cast the owning
 * request and create both attributes; until then the fields are null, and any failure surfaces as
 * VScriptRuntimeException named _StoryContent_.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.StoryContent;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class StoryContent_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public StoryContent_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	public StoryContent_ _D_StoryContent_(){
		return this;
	}
	public StoryContent_ _StoryContent_(){
		try{
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			Content= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Content");
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_StoryContent_", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Content;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
}
