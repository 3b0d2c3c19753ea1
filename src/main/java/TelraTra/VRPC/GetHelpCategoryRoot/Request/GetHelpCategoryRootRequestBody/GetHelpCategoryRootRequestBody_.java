/*
 * Builds the request-body input for a GetHelpCategoryRoot call. The named initializer links this
 * object to its owning GetHelpCategoryRoot_ request and creates the
 * GetHelpCategoryRootMobileRequest and key attributes. prepareVRPC uses that link to add one row
 * to the request's GetHelpCategoryRootRequestBody data. Calling it before the initializer fails on
 * the null link and surfaces as a VScriptRuntimeException.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequestBody;

import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryRootRequestBody_ extends VRPCInputDataObject
{
	public StringAttribute  GetHelpCategoryRootMobileRequest ;
	public GetHelpCategoryRoot_ _GetHelpCategoryRoot ;
	public StringAttribute  v_vms_key_attr_ ;
		
	public GetHelpCategoryRootRequestBody_( VRPCRequest parent, String prefix)
	{
		super( parent, prefix);
	}
	
	public GetHelpCategoryRootRequestBody_ _D_GetHelpCategoryRootRequestBody_()
	{
		return this;
	}
	
	/**
	 * This returns this so the call can be chained after construction, and a failed cast or
	 * attribute creation is rethrown with this method's name.
	 */
	public GetHelpCategoryRootRequestBody_ _GetHelpCategoryRootRequestBody_()
	{
		try
		{
			this._GetHelpCategoryRoot = (GetHelpCategoryRoot_)this.getRequest();
			this.GetHelpCategoryRootMobileRequest = new  StringAttribute(this,"GetHelpCategoryRootMobileRequest"); 
			this.v_vms_key_attr_ = new  StringAttribute(this,"v_vms_key_attr_"); 
			return this;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("_GetHelpCategoryRootRequestBody_", exc);
		}
	}
	public void prepareVRPC()
	{
		try 
		{
			DataRow dr = this._GetHelpCategoryRoot.GetHelpCategoryRootRequestBody.getNewRow();
			// The value stored is a fixed string equal to the attribute name.
			this._GetHelpCategoryRoot.GetHelpCategoryRootRequestBody.GetHelpCategoryRootMobileRequest.setStringValue("GetHelpCategoryRootMobileRequest", dr);

			dr.applyUpdates();
			return;
		} 
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("prepareVRPC", exc );
		}
	}
}
