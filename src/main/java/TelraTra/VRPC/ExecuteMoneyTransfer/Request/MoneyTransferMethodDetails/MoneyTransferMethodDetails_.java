/*
 * Supplies the transfer method details of the request as one row whose Schedule is fixed to
 * "OneTimeMoneyTransferSchedule". _MoneyTransferMethodDetails_ must run before prepareVRPC,
 * because prepareVRPC reaches the row through the request reference that method sets.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.MoneyTransferMethodDetails;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class MoneyTransferMethodDetails_ extends VRPCInputDataObject {

	public StringAttribute Schedule;
	
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	
	public StringAttribute v_vms_key_attr_;
	

	public MoneyTransferMethodDetails_(VRPCRequest request, String name) {
		super(request, name);
	}

	public MoneyTransferMethodDetails_ _D_MoneyTransferMethodDetails_() {
		return this;
	}
	
	/**
	 * Links the object to its owning request and creates the Schedule and v_vms_key_attr_
	 * attributes. It returns this so it can be chained after the constructor.
	 */
	public MoneyTransferMethodDetails_ _MoneyTransferMethodDetails_() {
		try {
			
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			Schedule = new StringAttribute(this, "Schedule");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_MoneyTransferMethodDetails_", t);
		}
	}
	

		/**
		 * Takes no input, so every call adds a row with the same one-time schedule value.
		 */
		public void prepareVRPC() {
			try {
			
				DataRow r = _ExecuteMoneyTransfer.MoneyTransferMethodDetails.getNewRow();

				_ExecuteMoneyTransfer.MoneyTransferMethodDetails.Schedule.setStringValue("OneTimeMoneyTransferSchedule", r);
				r.applyUpdates(); 
			
			} catch (Throwable t) {
				throw new VScriptRuntimeException("prepareVRPC", t);
			}
		}
}
