/*
 * Describes the FAQ list wrapper of the GetHelpCategoryList reply, holding its Faq entry as one
 * string attribute beside v_vms_key_attr_. The constructor leaves the fields null; _HelpFaqList_()
 * links the request and creates both attributes.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.HelpFaqList;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HelpFaqList_ extends VRPCOutputDataObject
{
	public StringAttribute Faq;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public HelpFaqList_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	/**
	 * Unlike _HelpFaqList_(), this returns the object with all fields still null.
	 */
	public  HelpFaqList_ _D_HelpFaqList_()
	{
		return this;
	}
	
	public  HelpFaqList_ _HelpFaqList_()
	{
		try {
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		Faq = new StringAttribute(this, "Faq");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_HelpFaqList_", e); }
	}
}
