/*
 * Builds the GetHelpCategoryRootRequest input for a GetHelpCategoryRoot call. The named
 * initializer links this object to its owning GetHelpCategoryRoot_ request and creates its string
 * attributes. prepareVRPC then adds one row to the request's GetHelpCategoryRootRequest_ member,
 * so the initializer must run before it.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequest;

import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryRootRequest_ extends VRPCInputDataObject
{
	public StringAttribute  GetHelpCategoryRootRequest ;
	public GetHelpCategoryRoot_ _GetHelpCategoryRoot ;
	public StringAttribute  v_vms_key_attr_ ;
		
	public GetHelpCategoryRootRequest_( VRPCRequest parent, String prefix)
	{
		super( parent, prefix);
	}
	
	public GetHelpCategoryRootRequest_ _D_GetHelpCategoryRootRequest_()
	{
		return this;
	}
	
	public GetHelpCategoryRootRequest_ _GetHelpCategoryRootRequest_()
	{
		try
		{
			// A request of another type makes this cast fail, and the catch turns that into a
			// VScriptRuntimeException named after this method.
			this._GetHelpCategoryRoot = (GetHelpCategoryRoot_)this.getRequest();
			this.GetHelpCategoryRootRequest = new  StringAttribute(this,"GetHelpCategoryRootRequest"); 
			this.v_vms_key_attr_ = new  StringAttribute(this,"v_vms_key_attr_"); 
			return this;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("_GetHelpCategoryRootRequest_", exc);
		}
	}
	public void prepareVRPC()
	{
		try 
		{
			DataRow dr = this._GetHelpCategoryRoot.GetHelpCategoryRootRequest_.getNewRow();
			// The new row gets the literal "_" in the root member's attribute, and applyUpdates is
			// called only after that value is set.
			this._GetHelpCategoryRoot.GetHelpCategoryRootRequest_.GetHelpCategoryRootRequest.setStringValue("_", dr);

			dr.applyUpdates();
			return;
		} 
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("prepareVRPC", exc );
		}
	}
}
