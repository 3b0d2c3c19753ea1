/*
 * Maps the VRPCError part of the GetOrderStatus reply; _VRPCError_ binds the owning request and
 * creates a single v_vms_key_attr_ attribute, and _D_VRPCError_ has nothing to release.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.VRPCError;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;

////////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////
public class VRPCError_ extends VRPCOutputDataObject
{
	////////////////////////////////////////////////////////////////////////////

	public GetOrderStatus_ _GetOrderStatus;
	public StringAttribute v_vms_key_attr_;

	public VRPCError_( VRPCRequest i_aggregate, String i_tagName )
	{ super( i_aggregate, i_tagName ); }	

	/////////////////////////////////////////////////////////////////////////
	// create fields and instanciate external references

	public VRPCError_ _D_VRPCError_()
	{
		// Nothing to undo, since _VRPCError_ registers no listeners.
		return this;
	}

	public VRPCError_ _VRPCError_()
	{
		try
		{// instanciate external refs and fields
			// Requires the owning request to be a GetOrderStatus_; a failed cast is rethrown
			// wrapped and tagged "_VRPCError_".
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_VRPCError_", t ); }
		return this;
	}
}
