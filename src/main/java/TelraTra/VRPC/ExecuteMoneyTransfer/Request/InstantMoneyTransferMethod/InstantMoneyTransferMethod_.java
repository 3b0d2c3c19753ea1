/*
 * Adds the instant money transfer method entry to the request. _InstantMoneyTransferMethod_ must
 * run first to set the request reference and the key attribute. prepareVRPC then adds a single row
 * that sets no values and applies it.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.InstantMoneyTransferMethod;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InstantMoneyTransferMethod_ extends VRPCInputDataObject {

	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	
	public StringAttribute v_vms_key_attr_;
	

	public InstantMoneyTransferMethod_(VRPCRequest request, String name) {
		super(request, name);
	}

	public InstantMoneyTransferMethod_ _D_InstantMoneyTransferMethod_() {
		return this;
	}
	
	public InstantMoneyTransferMethod_ _InstantMoneyTransferMethod_() {
		try {
			
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_InstantMoneyTransferMethod_", t);
		}
	}
	
		/**
		 * Takes no input: the row is applied with every attribute left as getNewRow produced it.
		 */
		public void prepareVRPC() {
			try {
			
				DataRow r = _ExecuteMoneyTransfer.InstantMoneyTransferMethod.getNewRow();

				r.applyUpdates(); 
			
			} catch (Throwable t) {
				// Any Throwable, including the failure from a null _ExecuteMoneyTransfer when the
				// init method was skipped, is rethrown as a VScriptRuntimeException labelled
				// "prepareVRPC".
				throw new VScriptRuntimeException("prepareVRPC", t);
			}
		}
}
