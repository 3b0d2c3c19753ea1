/*
 * Writes the single withdrawal-method row of a money-transfer request, always with the same
 * values: full disbursement set to true and a one-time schedule. The initializer links the object
 * to its ExecuteMoneyTransfer_ request and builds its three attributes. It has to run before
 * prepareVRPC, which reaches the row through that request.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.WithdrawalMoneyTransferMethodDetails;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class WithdrawalMoneyTransferMethodDetails_ extends VRPCInputDataObject{
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	public BooleanAttribute IsFullDisbursement;
	public StringAttribute Schedule;
	public StringAttribute v_vms_key_attr_;

	public WithdrawalMoneyTransferMethodDetails_(final VRPCRequest request, String name) {
		super(request, name);
	}

	public WithdrawalMoneyTransferMethodDetails_ _D_WithdrawalMoneyTransferMethodDetails_()
	{
		return this;
	}

	/**
	 * Until this runs, the attribute fields are null. Any failure here, including a failed cast of
	 * getRequest(), is rethrown as a VScriptRuntimeException tagged
	 * "_WithdrawalMoneyTransferMethodDetails_".
	 */
	public WithdrawalMoneyTransferMethodDetails_ _WithdrawalMoneyTransferMethodDetails_()
	{
		try
		{
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			IsFullDisbursement = new BooleanAttribute(this, "IsFullDisbursement");
			Schedule = new StringAttribute(this, "Schedule");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("_WithdrawalMoneyTransferMethodDetails_", ex);
		}
	}

	/**
	 * Takes no input, so every call writes the same row, and no caller can change the disbursement
	 * flag or schedule here.
	 */
	public void prepareVRPC() {
		try
		{
			DataRow writableRow = _ExecuteMoneyTransfer.WithdrawalMoneyTransferMethodDetails.getNewRow();
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferMethodDetails.IsFullDisbursement.setBooleanValue(Platform.createBoolean(true), writableRow);
			_ExecuteMoneyTransfer.WithdrawalMoneyTransferMethodDetails.Schedule.setStringValue("OneTimeMoneyTransferSchedule", writableRow);
			// Applied once, after both attributes are set on the new row.
			writableRow.applyUpdates();
		}
		catch (java.lang.Throwable ex)
		{
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
		
	}

}
