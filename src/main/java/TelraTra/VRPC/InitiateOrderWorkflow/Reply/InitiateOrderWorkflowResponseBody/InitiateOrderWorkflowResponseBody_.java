/*
 * Defines the InitiateOrderWorkflowResponseBody reply object, whose one payload value is a string
 * attribute named InitiateOrderWorkflowMobileResponse. The constructor passes request and name
 * upward. _InitiateOrderWorkflowResponseBody_ later creates the attributes and stores the owning
 * request cast to InitiateOrderWorkflow_.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponseBody;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateOrderWorkflowResponseBody_ extends VRPCOutputDataObject
{
	public InitiateOrderWorkflowResponseBody_( VRPCRequest request, String name )
	{
		super( request, name );
	}
	public InitiateOrderWorkflowResponseBody_ _D_InitiateOrderWorkflowResponseBody_( )
	{
		return this;
	}

	public InitiateOrderWorkflowResponseBody_ _InitiateOrderWorkflowResponseBody_( )
	{
		try
		{
			// getRequest() is cast before anything else. If it is not an InitiateOrderWorkflow_,
			// the ClassCastException is caught as a Throwable and wrapped, and no attribute field
			// is set.
			_InitiateOrderWorkflow	= ( InitiateOrderWorkflow_ )getRequest( );
 			InitiateOrderWorkflowMobileResponse = new StringAttribute( this, "InitiateOrderWorkflowMobileResponse" );
			  v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );

			return this;
		}
		catch( Throwable err )
		{
			throw new VScriptRuntimeException( "_InitiateOrderWorkflowResponseBody_", err );
		}
	}
	public com.telrebex.clientvdsc.application.datasource.StringAttribute InitiateOrderWorkflowMobileResponse;
	public TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_ _InitiateOrderWorkflow;
	public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

}
