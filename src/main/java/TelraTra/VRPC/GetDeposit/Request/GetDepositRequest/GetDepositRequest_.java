/*
 * Builds the GetDepositRequest input of a GetDeposit call, which holds a single string attribute.
 * _GetDepositRequest_ binds the owning request and creates the attributes. prepareVRPC then writes
 * a fixed value into a new row and applies it.
 */
package TelraTra.VRPC.GetDeposit.Request.GetDepositRequest;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDepositRequest_ extends VRPCInputDataObject
{
	public GetDeposit_ _GetDeposit;
	public StringAttribute GetDepositRequest;
	public StringAttribute v_vms_key_attr_;

	public GetDepositRequest_(VRPCRequest request, String name)
	{
		super(request, name);
	}

	public GetDepositRequest_ _D_GetDepositRequest_()
	{
		return this;
	}

	/**
	 * Needed before prepareVRPC, since it is the only place _GetDeposit is assigned.
	 */
	public GetDepositRequest_ _GetDepositRequest_()
	{
		try {
			_GetDeposit=(GetDeposit_)getRequest();
			GetDepositRequest=new StringAttribute(this, "GetDepositRequest");
			v_vms_key_attr_=new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("_GetDepositRequest_", xExc);
		}
	}

	public void prepareVRPC( )
	{
		try {
			// Goes through the request's GetDepositRequest_ member, with a trailing underscore,
			// where the sibling inputs use their plain names.
			DataRow vdropRow=_GetDeposit.GetDepositRequest_.getNewRow();
			// The value is always the literal "_", whatever the caller's context.
			_GetDeposit.GetDepositRequest_.GetDepositRequest.setStringValue("_", vdropRow);
			vdropRow.applyUpdates();
		} catch (Throwable xExc) {
			throw new VScriptRuntimeException("prepareVRPC", xExc);
		}
	}
}
