/*
 * Declares the reply object for the GetDisbursement call, with one string attribute,
 * GetDisbursementResponse, and v_vms_key_attr_. The constructor only passes the request and name
 * to the superclass, so every field stays null until _GetDisbursementResponse_ runs.
 */
package TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponse;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDisbursementResponse_ extends VRPCOutputDataObject
{
	// Properties
	public StringAttribute GetDisbursementResponse;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public GetDisbursementResponse_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public GetDisbursementResponse_ _D_GetDisbursementResponse_()
	{
		// Returns the object without creating any attributes, so a new object keeps null fields.
		return this;
	}

	public GetDisbursementResponse_ _GetDisbursementResponse_()
	{
		// Sets the back-reference to the owning request first, then builds the attributes bound to
		// this object. Any failure, such as a ClassCastException when the request is not a
		// GetDisbursement_, is rethrown as a VScriptRuntimeException tagged with this method's
		// name.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			GetDisbursementResponse = new StringAttribute(this, "GetDisbursementResponse");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetDisbursementResponse_", e);
		}
		return this;
	}

}
