/*
 * Declares the GetDisbursementRequest input object, with one string attribute of the same name
 * plus v_vms_key_attr_, and a back-reference to the owning GetDisbursement_ request. After
 * _GetDisbursementRequest_ has run, prepareVRPC appends one row through the request's
 * GetDisbursementRequest_ member and applies it. prepareVRPC takes no arguments, so the row's
 * content is fixed in code.
 */
package TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequest;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDisbursementRequest_ extends VRPCInputDataObject
{
	// Properties
	public StringAttribute GetDisbursementRequest;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public GetDisbursementRequest_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public GetDisbursementRequest_ _D_GetDisbursementRequest_()
	{
		return this;
	}

	public GetDisbursementRequest_ _GetDisbursementRequest_()
	{
		// A failed cast or attribute creation is rethrown as VScriptRuntimeException named after
		// this method.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			GetDisbursementRequest = new StringAttribute(this, "GetDisbursementRequest");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetDisbursementRequest_", e);
		}
		return this;
	}

	public void prepareVRPC()
	{
		try
		{
			// Reaches the input object through the request member GetDisbursementRequest_, with a
			// trailing underscore, which is distinct from this class's GetDisbursementRequest
			// attribute.
			final DataRow dr = _GetDisbursement.GetDisbursementRequest_.getNewRow();
			// Stores the fixed one-character string "_" in the attribute, and applyUpdates then
			// applies the row.
			_GetDisbursement.GetDisbursementRequest_.GetDisbursementRequest.setStringValue("_", dr);
			dr.applyUpdates();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
