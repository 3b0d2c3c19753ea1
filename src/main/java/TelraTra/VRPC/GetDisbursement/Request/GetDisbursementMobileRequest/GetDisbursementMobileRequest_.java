/*
 * Declares the mobile request input object for GetDisbursement, with one string attribute,
 * GetDisbursementRequestPackage, and v_vms_key_attr_. Once _GetDisbursementMobileRequest_ has set
 * up the request back-reference and the attributes, prepareVRPC adds a single row to the request's
 * GetDisbursementMobileRequest object and applies it. prepareVRPC takes no arguments, so the row's
 * content is fixed in code.
 */
package TelraTra.VRPC.GetDisbursement.Request.GetDisbursementMobileRequest;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDisbursementMobileRequest_ extends VRPCInputDataObject
{
	// Properties
	public StringAttribute GetDisbursementRequestPackage;
	public GetDisbursement_ _GetDisbursement;
	public StringAttribute v_vms_key_attr_;

	// Methods

	// constructor
	public GetDisbursementMobileRequest_(final VRPCRequest vrpcRequest, final String name)
	{
		super(vrpcRequest, name);
	}

	// Public Helpers
	public GetDisbursementMobileRequest_ _D_GetDisbursementMobileRequest_()
	{
		return this;
	}

	public GetDisbursementMobileRequest_ _GetDisbursementMobileRequest_()
	{
		// A failed cast or attribute creation is rethrown as VScriptRuntimeException named after
		// this method.
		try
		{
			// Initialize Requests
			_GetDisbursement = (GetDisbursement_)getRequest();

			// Initialize Attributes
			GetDisbursementRequestPackage = new StringAttribute(this, "GetDisbursementRequestPackage");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetDisbursementMobileRequest_", e);
		}
		return this;
	}

	/**
	 * Each call adds one new row. It needs _GetDisbursementMobileRequest_ to have run first;
	 * otherwise the null _GetDisbursement causes an exception, which is wrapped as
	 * VScriptRuntimeException.
	 */
	public void prepareVRPC()
	{
		try
		{
			final DataRow dr = _GetDisbursement.GetDisbursementMobileRequest.getNewRow();
			// Stores the literal text "GetDisbursementRequestPackage", the attribute's own name,
			// instead of a value from a caller.
			_GetDisbursement.GetDisbursementMobileRequest.GetDisbursementRequestPackage.setStringValue("GetDisbursementRequestPackage", dr);
			dr.applyUpdates();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
