/*
 * Builds the reply object of the InitiateOrderWorkflow remote call that carries one string
 * attribute, InitiateOrderWorkflowResponsePackage, alongside v_vms_key_attr_. Setup takes two
 * steps: the constructor only hands request and name to VRPCOutputDataObject, and
 * _InitiateOrderWorkflowMobileResponse_ then stores the owning request and creates the attributes,
 * returning this so the calls can chain.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowMobileResponse;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateOrderWorkflowMobileResponse_ extends VRPCOutputDataObject
{
	public InitiateOrderWorkflowMobileResponse_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	public InitiateOrderWorkflowMobileResponse_ _D_InitiateOrderWorkflowMobileResponse_( )
	{
		return this;
	}

	/**
	 * Call this after construction and before any attribute field is read, because the constructor
	 * leaves those fields unassigned. The cast runs first, so a request of another type fails
	 * before any attribute exists. Any Throwable is wrapped in a VScriptRuntimeException tagged
	 * with this method's name.
	 */
	public InitiateOrderWorkflowMobileResponse_ _InitiateOrderWorkflowMobileResponse_( )
	{
		try
		{
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
 			InitiateOrderWorkflowResponsePackage = new StringAttribute( this, "InitiateOrderWorkflowResponsePackage" );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_InitiateOrderWorkflowMobileResponse_", err );
		}
	}
	public com.telrebex.clientvdsc.application.datasource.StringAttribute InitiateOrderWorkflowResponsePackage;
	public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

}
