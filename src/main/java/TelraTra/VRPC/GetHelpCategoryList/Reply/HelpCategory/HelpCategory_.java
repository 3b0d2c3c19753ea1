/*
 * Describes one help category in the GetHelpCategoryList reply: code, title, hidden flag, and the
 * FAQ list and subcategories, which are carried as plain string attributes rather than nested
 * objects. _HelpCategory_() links the request and binds every attribute to this object under a
 * name equal to its field. Until it is called, all fields are null.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.HelpCategory;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class HelpCategory_ extends VRPCOutputDataObject
{
	public StringAttribute Code;
	public StringAttribute FaqList;
	public BooleanAttribute IsHidden;
	public StringAttribute SubCategories;
	public StringAttribute Title;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public HelpCategory_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	public  HelpCategory_ _D_HelpCategory_()
	{
		return this;
	}
	
	public  HelpCategory_ _HelpCategory_()
	{
		try {
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		Code = new StringAttribute(this, "Code");
		FaqList = new StringAttribute(this, "FaqList");
		// IsHidden is the only boolean attribute here; the other five are strings.
		IsHidden = new BooleanAttribute(this, "IsHidden");
		SubCategories = new StringAttribute(this, "SubCategories");
		Title = new StringAttribute(this, "Title");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_HelpCategory_", e); }
	}
}
