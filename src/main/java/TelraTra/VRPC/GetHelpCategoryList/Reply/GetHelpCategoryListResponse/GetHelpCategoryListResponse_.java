/*
 * Reply data object for the GetHelpCategoryList response. It holds two string columns:
 * GetHelpCategoryListResponse and a key column. The parent request creates it and then calls
 * _GetHelpCategoryListResponse_ to link it to that request and create the columns.
 */
package TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponse;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryListResponse_ extends VRPCOutputDataObject{
	//Link to parent object
public GetHelpCategoryList_ _GetHelpCategoryList;
	
	//Attributes
	public StringAttribute GetHelpCategoryListResponse;
	public StringAttribute v_vms_key_attr_;
	
	//Constructor
	public GetHelpCategoryListResponse_(VRPCRequest VRPCProjectRequest, String dataObjectName)
	{
		super(VRPCProjectRequest, dataObjectName);
	}
	
	/**
	 * Returns this without any setup. Unlike the underscore initializer, it leaves the parent link
	 * and both columns null.
	 */
	public GetHelpCategoryListResponse_ _D_GetHelpCategoryListResponse_()
	{
		return this;
	}
	
	/**
	 * Must run after the constructor, because the columns register against this object. A failed
	 * cast of getRequest() or a failed column creation is rethrown as VScriptRuntimeException.
	 */
	public GetHelpCategoryListResponse_ _GetHelpCategoryListResponse_()
	{
		try
		{
			//Pointer to parent object
			_GetHelpCategoryList = (GetHelpCategoryList_)getRequest();
			
			//Attributes
			GetHelpCategoryListResponse = new StringAttribute(this, "GetHelpCategoryListResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_GetHelpCategoryListResponse_", t);
		}
	}

}
