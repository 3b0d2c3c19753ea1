/*
 * Describes the response-body record of the GetHelpCategoryList call as a VRPC output object that
 * holds two string attributes and a link back to the owning request. The constructor only passes
 * request and name up to the parent, so the attribute fields stay null until
 * _GetHelpCategoryListResponseBody_() runs. That initializer must therefore be called before any
 * field is read.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponseBody;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryListResponseBody_ extends VRPCOutputDataObject
{
	public StringAttribute GetHelpCategoryListMobileResponse;
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public GetHelpCategoryListResponseBody_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	/**
	 * Returns this without binding anything, so every field is still null after this call.
	 */
	public  GetHelpCategoryListResponseBody_ _D_GetHelpCategoryListResponseBody_()
	{
		return this;
	}
	
	public  GetHelpCategoryListResponseBody_ _GetHelpCategoryListResponseBody_()
	{
		try {
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		GetHelpCategoryListMobileResponse = new StringAttribute(this, "GetHelpCategoryListMobileResponse");
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_GetHelpCategoryListResponseBody_", e); }
	}
}
