/*
 * Defines the VRPCError reply object of the InitiateOrderWorkflow call. Unlike the other reply
 * objects here, it declares no payload attribute, only the back-reference to the request and
 * v_vms_key_attr_.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.VRPCError;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	public VRPCError_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	public VRPCError_ _D_VRPCError_( )
	{
		return this;
	}

	/**
	 * Links the request, creates v_vms_key_attr_ and returns this. A request that is not an
	 * InitiateOrderWorkflow_ becomes a VScriptRuntimeException named _VRPCError_.
	 */
	public VRPCError_ _VRPCError_( )
	{
		try
		{
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_VRPCError_", err );
		}
	}
		public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
		public StringAttribute v_vms_key_attr_;

}
