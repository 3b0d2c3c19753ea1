/*
 * Builds the mobile-request input for a GetHelpCategoryRoot call. The named initializer links this
 * object to its owning GetHelpCategoryRoot_ request and creates its string attributes, and
 * prepareVRPC then adds one row to the request's GetHelpCategoryRootMobileRequest data. The
 * initializer has to run first, because prepareVRPC reads the link it sets and fails without it.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootMobileRequest;

import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryRootMobileRequest_ extends VRPCInputDataObject
{
	public StringAttribute  GetHelpCategoryRootRequestPackage ;
	public GetHelpCategoryRoot_ _GetHelpCategoryRoot ;
	public StringAttribute  v_vms_key_attr_ ;
		
	public GetHelpCategoryRootMobileRequest_( VRPCRequest parent, String prefix)
	{
		super( parent, prefix);
	}
	
	public GetHelpCategoryRootMobileRequest_ _D_GetHelpCategoryRootMobileRequest_()
	{
		return this;
	}
	
	public GetHelpCategoryRootMobileRequest_ _GetHelpCategoryRootMobileRequest_()
	{
		try
		{
			// The cast throws if the owning request is of another type, and the catch below
			// rethrows that, like any other failure, as a VScriptRuntimeException named after this
			// method.
			this._GetHelpCategoryRoot = (GetHelpCategoryRoot_)this.getRequest();
			this.GetHelpCategoryRootRequestPackage = new  StringAttribute(this,"GetHelpCategoryRootRequestPackage"); 
			this.v_vms_key_attr_ = new  StringAttribute(this,"v_vms_key_attr_"); 
			return this;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("_GetHelpCategoryRootMobileRequest_", exc);
		}
	}
	public void prepareVRPC()
	{
		try 
		{
			DataRow dr = this._GetHelpCategoryRoot.GetHelpCategoryRootMobileRequest.getNewRow();
			// This writes through the root request's member, not this instance's attributes, and
			// the value is a literal equal to the attribute's own name.
			this._GetHelpCategoryRoot.GetHelpCategoryRootMobileRequest.GetHelpCategoryRootRequestPackage.setStringValue("GetHelpCategoryRootRequestPackage", dr);

			dr.applyUpdates();
			return;
		} 
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("prepareVRPC", exc );
		}
	}
}
