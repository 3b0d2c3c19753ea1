/*
 * Builds the package input for a GetHelpCategoryRoot call, carrying Cobrand and Product. The named
 * initializer links this object to its owning GetHelpCategoryRoot_ request and creates three
 * string attributes. prepareVRPC then fills one new row of the request's
 * GetHelpCategoryRootRequestPackage data. The initializer has to run first, since prepareVRPC
 * reads the link it sets.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequestPackage;

import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryRootRequestPackage_ extends VRPCInputDataObject
{
	public StringAttribute  Cobrand ;
	public StringAttribute  Product ;
	public GetHelpCategoryRoot_ _GetHelpCategoryRoot ;
	public StringAttribute  v_vms_key_attr_ ;
		
	public GetHelpCategoryRootRequestPackage_( VRPCRequest parent, String prefix)
	{
		super( parent, prefix);
	}
	
	public GetHelpCategoryRootRequestPackage_ _D_GetHelpCategoryRootRequestPackage_()
	{
		return this;
	}
	
	/**
	 * Unlike the other request inputs, this one creates two data attributes plus the key
	 * attribute, each bound to this object by name.
	 */
	public GetHelpCategoryRootRequestPackage_ _GetHelpCategoryRootRequestPackage_()
	{
		try
		{
			this._GetHelpCategoryRoot = (GetHelpCategoryRoot_)this.getRequest();
			this.Cobrand = new  StringAttribute(this,"Cobrand"); 
			this.Product = new  StringAttribute(this,"Product"); 
			this.v_vms_key_attr_ = new  StringAttribute(this,"v_vms_key_attr_"); 
			return this;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("_GetHelpCategoryRootRequestPackage_", exc);
		}
	}
	public void prepareVRPC()
	{
		try 
		{
			DataRow dr = this._GetHelpCategoryRoot.GetHelpCategoryRootRequestPackage.getNewRow();
			// Product and Cobrand both get the same fixed value "Mobile", and each call asks for a
			// new row before setting them.
			this._GetHelpCategoryRoot.GetHelpCategoryRootRequestPackage.Product.setStringValue("Mobile", dr);
			this._GetHelpCategoryRoot.GetHelpCategoryRootRequestPackage.Cobrand.setStringValue("Mobile", dr);
			
			dr.applyUpdates();
			return;
		} 
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("prepareVRPC", exc );
		}
	}
}
