package TelraTra.VRPC.GetMarketNewsStory.Reply.MarketNewsStory;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class MarketNewsStory_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public MarketNewsStory_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	/**
	 * Returns the same instance without creating attributes, so the fields keep whatever values
	 * they already had.
	 */
	public MarketNewsStory_ _D_MarketNewsStory_(){
		return this;
	}
	public MarketNewsStory_ _MarketNewsStory_(){
		try{
			// Any failure in the cast or in creating an attribute, including ClassCastException
			// for a request of another type, is rethrown as VScriptRuntimeException named
			// _MarketNewsStory_.
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			AuthorAndOrganizationList= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "AuthorAndOrganizationList");
			Copyright= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Copyright");
			Guid= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Guid");
			Headline= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Headline");
			LastUpdateDateTime= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "LastUpdateDateTime");
			PublishDateTime= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "PublishDateTime");
			PublishDisplayDate= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "PublishDisplayDate");
			StoryContent= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "StoryContent");
			// Each attribute name string matches its field name, so keep the two in step when
			// renaming either one.
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_MarketNewsStory_", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute AuthorAndOrganizationList;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Copyright;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Guid;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Headline;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute LastUpdateDateTime;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute PublishDateTime;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute PublishDisplayDate;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute StoryContent;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
}
