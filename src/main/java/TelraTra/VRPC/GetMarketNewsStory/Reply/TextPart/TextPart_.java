/*
 * Describes a text part of the GetMarketNewsStory_ reply with Crossref, Symbol, Text and UrlNode
 * strings plus v_vms_key_attr_ and v_vms_link_attr_, and builds queries that select parts by their
 * link value. _TextPart_ must run first, since it creates the attributes that byLink passes to the
 * query; getLinkedText is a thin entry point over byLink.
 */
package TelraTra.VRPC.GetMarketNewsStory.Reply.TextPart;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

public class TextPart_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject {
	public TextPart_(final com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, final String name){
		super(request, name);
	}
	public TextPart_ _D_TextPart_(){
		return this;
	}
	public TextPart_ _TextPart_(){
		try{
			_GetMarketNewsStory= (GetMarketNewsStory_)getRequest();
			Crossref= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Crossref");
			Symbol= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Symbol");
			Text= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "Text");
			UrlNode= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "UrlNode");
			v_vms_key_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");
			v_vms_link_attr_= new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_link_attr_");
			return this;
		}catch(final Throwable t){
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_TextPart_", t);
		}
	}
	/**
	 * Builds a DataQuery with a single equality constraint, v_vms_link_attr_ equal to linkId, and
	 * passes v_vms_key_attr_ and true as the remaining arguments to createDataQuery. Errors are
	 * wrapped in VScriptRuntimeException named byLink.
	 */
	public com.telrebex.common.toolkit.bl.datasource.DataQuery byLink(final String linkId){
		try {
			return createDataQuery(new com.telrebex.common.toolkit.bl.datasource.DataConstraint[]{
						new com.telrebex.clientvdsc.application.vdsc.EQConstraint(v_vms_link_attr_, linkId)
					}, v_vms_key_attr_, true);
		} catch (final Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("byLink", t);
		}
	}
	/**
	 * Delegates to byLink, so an error there arrives wrapped twice: a byLink
	 * VScriptRuntimeException inside one named getLinkedText.
	 */
	public com.telrebex.common.toolkit.bl.datasource.DataQuery getLinkedText(final String linkAttr){
		try {
			return byLink(linkAttr);
		} catch (final Throwable t) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("getLinkedText", t);
		}
	}
	public GetMarketNewsStory_ _GetMarketNewsStory;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Crossref;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Symbol;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute Text;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute UrlNode;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_link_attr_;
}
