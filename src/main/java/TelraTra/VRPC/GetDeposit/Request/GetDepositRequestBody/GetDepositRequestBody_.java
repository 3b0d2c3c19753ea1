/*
 * Builds the GetDepositRequestBody input of a GetDeposit call. Its one payload attribute,
 * GetDepositMobileRequest, carries fixed text. Call _GetDepositRequestBody_ after the constructor
 * to bind the owning GetDeposit_ and create the attributes. Then prepareVRPC adds and applies one
 * row.
 */
package TelraTra.VRPC.GetDeposit.Request.GetDepositRequestBody;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDepositRequestBody_ extends VRPCInputDataObject
{
	public GetDeposit_ _GetDeposit;
	public StringAttribute GetDepositMobileRequest;
	public StringAttribute v_vms_key_attr_;

	public GetDepositRequestBody_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public GetDepositRequestBody_ _D_GetDepositRequestBody_()
	{
		return this;
	}

	/**
	 * A failed cast or attribute creation is rethrown tagged "_GetDepositRequestBody_".
	 */
	public GetDepositRequestBody_ _GetDepositRequestBody_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			GetDepositMobileRequest=new StringAttribute(this, "GetDepositMobileRequest");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("_GetDepositRequestBody_", xExc);
		}
	}

	/**
	 * Relies on _GetDeposit, which stays null until _GetDepositRequestBody_ has run.
	 */
	public void prepareVRPC( )
	{
		try {
			DataRow vdropRow=_GetDeposit.GetDepositRequestBody.getNewRow();
			// Writes the literal "GetDepositMobileRequest", matching the attribute name, so no
			// caller value reaches this row.
			_GetDeposit.GetDepositRequestBody.GetDepositMobileRequest.setStringValue("GetDepositMobileRequest", vdropRow);
			vdropRow.applyUpdates();
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("prepareVRPC", xExc);
		}
	}
}
