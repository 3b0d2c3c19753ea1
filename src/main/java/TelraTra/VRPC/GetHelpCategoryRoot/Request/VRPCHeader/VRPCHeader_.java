/*
 * Builds the header input for a GetHelpCategoryRoot call as one data row per header. The named
 * initializer links this object to its owning GetHelpCategoryRoot_ request and creates the Name,
 * Value and key attributes. prepareVRPC then walks two parallel lists and writes one row per
 * position into the request's VRPCHeader data. The initializer must run first, as prepareVRPC
 * reads the link it sets.
 */
package TelraTra.VRPC.GetHelpCategoryRoot.Request.VRPCHeader;

import TelraTra.VRPC.GetHelpCategoryRoot.GetHelpCategoryRoot_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public StringAttribute  Name ;
	public StringAttribute  Value ;
	public GetHelpCategoryRoot_ _GetHelpCategoryRoot ;
	public StringAttribute  v_vms_key_attr_ ;
		
	public VRPCHeader_( VRPCRequest parent, String prefix)
	{
		super( parent, prefix);
	}
	
	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}
	
	public VRPCHeader_ _VRPCHeader_()
	{
		try
		{
			this._GetHelpCategoryRoot = (GetHelpCategoryRoot_)this.getRequest();
			this.Name = new  StringAttribute(this,"Name"); 
			this.Value = new  StringAttribute(this,"Value"); 
			this.v_vms_key_attr_ = new  StringAttribute(this,"v_vms_key_attr_"); 
			return this;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("_VRPCHeader_", exc);
		}
	}
	/**
	 * headers and info are read by the same index, so info needs at least as many items as
	 * headers, and an empty headers list adds no rows.
	 */
	public void prepareVRPC( MutableList headers
	, MutableList info)
	{
		try 
		{
			for( int i = 0; i < headers.length(); i++) 
			{
				DataRow dr = this._GetHelpCategoryRoot.VRPCHeader.getNewRow();
				// The key is derived from the loop position through Platform.toString, so two
				// headers give rows for positions 0 and 1.
				this._GetHelpCategoryRoot.VRPCHeader.v_vms_key_attr_.setStringValue( Platform.toString(i), dr);
				this._GetHelpCategoryRoot.VRPCHeader.Name.setStringValue( headers.getItem(i), dr);
				this._GetHelpCategoryRoot.VRPCHeader.Value.setStringValue( info.getItem(i), dr);

		
				// Each row is applied inside the loop before the next one is requested.
				dr.applyUpdates();
			}
			return;
		}
		catch (Throwable exc) 
		{
			throw new VScriptRuntimeException("prepareVRPC", exc );
		}
	}
}
