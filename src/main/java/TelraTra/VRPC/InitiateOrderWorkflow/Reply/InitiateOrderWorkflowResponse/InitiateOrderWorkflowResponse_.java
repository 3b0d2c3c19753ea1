/*
 * Holds the InitiateOrderWorkflowResponse reply object of the InitiateOrderWorkflow call, which
 * carries one string attribute of that name beside v_vms_key_attr_. The constructor only registers
 * request and name with VRPCOutputDataObject, and _InitiateOrderWorkflowResponse_ then fills the
 * fields and returns this.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponse;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateOrderWorkflowResponse_ extends VRPCOutputDataObject
{
	public InitiateOrderWorkflowResponse_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	public InitiateOrderWorkflowResponse_ _D_InitiateOrderWorkflowResponse_( )
	{
		return this;
	}

	/**
	 * Each StringAttribute gets this object and a name string equal to its field name, so keep the
	 * two in step when renaming. Failures of any kind, including a failed cast of getRequest(),
	 * surface as a VScriptRuntimeException named after this method.
	 */
	public InitiateOrderWorkflowResponse_ _InitiateOrderWorkflowResponse_( )
	{
		try
		{
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
 			InitiateOrderWorkflowResponse = new StringAttribute( this, "InitiateOrderWorkflowResponse" );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_InitiateOrderWorkflowResponse_", err );
		}
	}
	public com.telrebex.clientvdsc.application.datasource.StringAttribute InitiateOrderWorkflowResponse;
	public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

}
