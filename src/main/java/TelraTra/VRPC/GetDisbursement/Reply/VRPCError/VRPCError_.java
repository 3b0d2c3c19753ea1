/*
 * Declares the error reply object for GetDisbursement, exposing the Message and StackTrace string
 * attributes and v_vms_key_attr_. As with the other reply objects, the fields are populated only
 * by _VRPCError_; the constructor only forwards to the superclass.
 */
package TelraTra.VRPC.GetDisbursement.Reply.VRPCError;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
	// Properties
	public StringAttribute Message;
	public StringAttribute StackTrace;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public VRPCError_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public VRPCError_ _D_VRPCError_()
	{
		return this;
	}

	public VRPCError_ _VRPCError_()
	{
		// A failed cast or attribute creation is rethrown as VScriptRuntimeException tagged with
		// "_VRPCError_".
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			Message = new StringAttribute(this, "Message");
			StackTrace = new StringAttribute(this, "StackTrace");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
		return this;
	}

}
