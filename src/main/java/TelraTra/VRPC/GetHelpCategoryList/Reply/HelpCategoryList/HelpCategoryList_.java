/*
 * Describes the help-category list wrapper of the GetHelpCategoryList reply, whose HelpCategory
 * entry is held as a single string attribute. Calling _HelpCategoryList_() after construction sets
 * the request link and both attributes.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.HelpCategoryList;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HelpCategoryList_ extends VRPCOutputDataObject
{
	public StringAttribute HelpCategory;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public HelpCategoryList_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	public  HelpCategoryList_ _D_HelpCategoryList_()
	{
		return this;
	}
	
	public  HelpCategoryList_ _HelpCategoryList_()
	{
		try {
		// Any failure here, including a request of another type, is rethrown as a
		// VScriptRuntimeException named after this method, so callers see one exception type.
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		HelpCategory = new StringAttribute(this, "HelpCategory");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_HelpCategoryList_", e); }
	}
}
