/*
 * Declares a reply object for GetDisbursement holding one string attribute and v_vms_key_attr_,
 * plus a back-reference to the owning GetDisbursement_ request. The attribute is registered under
 * the name GetDisbursementMobileResponse, not under the class name, so anything that looks it up
 * must use that name. Fields are null until _GetDisbursementResponseBody_ runs.
 */
package TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponseBody;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDisbursementResponseBody_ extends VRPCOutputDataObject
{
	// Properties
	public StringAttribute GetDisbursementMobileResponse;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public GetDisbursementResponseBody_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public GetDisbursementResponseBody_ _D_GetDisbursementResponseBody_()
	{
		// Returns the object as it is and creates nothing.
		return this;
	}

	public GetDisbursementResponseBody_ _GetDisbursementResponseBody_()
	{
		// Every Throwable is wrapped, so callers see only VScriptRuntimeException, whether the
		// cast fails or an attribute constructor fails.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			GetDisbursementMobileResponse = new StringAttribute(this, "GetDisbursementMobileResponse");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetDisbursementResponseBody_", e);
		}
		return this;
	}

}
