/*
 * Describes the error record of the GetHelpCategoryList reply, which defines no payload attributes
 * of its own, only v_vms_key_attr_ and the request link. Both are set by _VRPCError_(), which must
 * be called after construction.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.VRPCError;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	public GetHelpCategoryList_ _GetHelpCategoryList;
	public StringAttribute v_vms_key_attr_;
	
	public VRPCError_(VRPCRequest request, String name)
	{
		super( request, name);
	}	
	
	public  VRPCError_ _D_VRPCError_()
	{
		return this;
	}
	
	public  VRPCError_ _VRPCError_()
	{
		try {
		// The request cast comes first, so a mismatched request stops the call before
		// v_vms_key_attr_ is created.
		_GetHelpCategoryList = (GetHelpCategoryList_) getRequest();
		v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
		return this;
		} catch (Throwable e) { throw new VScriptRuntimeException("_VRPCError_", e); }
	}
}
