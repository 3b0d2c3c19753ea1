/*
 * Reply data object for the mobile form of the GetHelpCategoryList response. It holds two string
 * columns: GetHelpCategoryListResponsePackage and a key column. The parent request creates it and
 * then calls _GetHelpCategoryListMobileResponse_ to set the parent link and the columns.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListMobileResponse;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryListMobileResponse_ extends VRPCOutputDataObject{
	
	//Link to Parent Object
	public GetHelpCategoryList_ _GetHelpCategoryList;
	
	//Attributes
	public StringAttribute GetHelpCategoryListResponsePackage;
	public StringAttribute v_vms_key_attr_;
	
	public GetHelpCategoryListMobileResponse_(VRPCRequest VRPCProjectRequest, String dataObjectName)
	{
		super(VRPCProjectRequest, dataObjectName);
	}
	
	/**
	 * Returns this without any setup. Unlike the underscore initializer, it leaves the parent link
	 * and both columns null.
	 */
	public GetHelpCategoryListMobileResponse_ _D_GetHelpCategoryListMobileResponse_()
	{
		return this;
	}
	
	/**
	 * Casts the owning request to GetHelpCategoryList_. If the cast fails, or a column cannot be
	 * created, the error comes out as VScriptRuntimeException tagged with this method's name.
	 */
	public GetHelpCategoryListMobileResponse_ _GetHelpCategoryListMobileResponse_()
	{
		try
		{
			//Pointer to parent object
			_GetHelpCategoryList = (GetHelpCategoryList_)getRequest();
			
			//Attributes
			GetHelpCategoryListResponsePackage = new StringAttribute(this, "GetHelpCategoryListResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_GetHelpCategoryListMobileResponse_", t);
		}
	}
}
