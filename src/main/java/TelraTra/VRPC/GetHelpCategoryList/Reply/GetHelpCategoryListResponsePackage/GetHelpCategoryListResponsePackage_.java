/*
 * Describes the response-package record of the GetHelpCategoryList call, exposing a CategoryList
 * string attribute beside v_vms_key_attr_ and a link to the request. Fields are null after
 * construction and are set only by _GetHelpCategoryListResponsePackage_(), which must run before
 * they are used.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponsePackage;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryListResponsePackage_ extends VRPCOutputDataObject
{
	public StringAttribute CategoryList;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public GetHelpCategoryListResponsePackage_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	public  GetHelpCategoryListResponsePackage_ _D_GetHelpCategoryListResponsePackage_()
	{
		return this;
	}
	
	public  GetHelpCategoryListResponsePackage_ _GetHelpCategoryListResponsePackage_()
	{
		try {
		// The cast fails if the request is not a GetHelpCategoryList_, and the catch then rethrows
		// that failure as a VScriptRuntimeException tagged with this method's name.
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		CategoryList = new StringAttribute(this, "CategoryList");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_GetHelpCategoryListResponsePackage_", e); }
	}
}
