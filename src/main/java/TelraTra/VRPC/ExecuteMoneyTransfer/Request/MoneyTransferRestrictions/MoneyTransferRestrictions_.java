/*
 * Sets the five deny flags of the money transfer restrictions in the request.
 * _MoneyTransferRestrictions_ links the object to its owning ExecuteMoneyTransfer_ and creates one
 * BooleanAttribute per flag. prepareVRPC then writes the caller's five booleans into a single new
 * row of the request's MoneyTransferRestrictions member and applies it.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.MoneyTransferRestrictions;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class MoneyTransferRestrictions_ extends VRPCInputDataObject {

	public BooleanAttribute DenyAchIn;
	
	public BooleanAttribute DenyCashDisbursementRequest;
	
	public BooleanAttribute DenyCashReceipts;
	
	public BooleanAttribute DenyInstantMoneyTransferIn;
	
	public BooleanAttribute DenyInstantMoneyTransferOut;
	
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	
	public StringAttribute v_vms_key_attr_;

	public MoneyTransferRestrictions_(VRPCRequest request, String name) {
		super(request, name);
	}

	public MoneyTransferRestrictions_ _D_MoneyTransferRestrictions_() {
		return this;
	}
	
	public MoneyTransferRestrictions_ _MoneyTransferRestrictions_() {
		try {
			
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			DenyAchIn = new BooleanAttribute(this, "DenyAchIn");
			DenyCashDisbursementRequest = new BooleanAttribute(this, "DenyCashDisbursementRequest");
			DenyCashReceipts = new BooleanAttribute(this, "DenyCashReceipts");
			DenyInstantMoneyTransferIn = new BooleanAttribute(this, "DenyInstantMoneyTransferIn");
			DenyInstantMoneyTransferOut = new BooleanAttribute(this, "DenyInstantMoneyTransferOut");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_MoneyTransferRestrictions_", t);
		}
	}
	
		/**
		 * Parameters map by position: ach to DenyAchIn, cash to DenyCashDisbursementRequest,
		 * receipt to DenyCashReceipts, out to DenyInstantMoneyTransferOut and in to
		 * DenyInstantMoneyTransferIn. Out comes before in, which is the reverse of the field
		 * order. For example, prepareVRPC(true, false, false, true, false) sets DenyAchIn and
		 * DenyInstantMoneyTransferOut to true and the other three flags to false.
		 */
		public void prepareVRPC(boolean ach, boolean cash, boolean receipt, boolean out, boolean in) {
			try {
			
				DataRow r = _ExecuteMoneyTransfer.MoneyTransferRestrictions.getNewRow();

				// Each primitive flag is converted with Platform.createBoolean before
				// setBooleanValue stores it on row r; all five are set before the single
				// applyUpdates.
				_ExecuteMoneyTransfer.MoneyTransferRestrictions.DenyAchIn.setBooleanValue(Platform.createBoolean(ach), r);
				_ExecuteMoneyTransfer.MoneyTransferRestrictions.DenyCashDisbursementRequest.setBooleanValue(Platform.createBoolean(cash), r);
				_ExecuteMoneyTransfer.MoneyTransferRestrictions.DenyCashReceipts.setBooleanValue(Platform.createBoolean(receipt), r);
				_ExecuteMoneyTransfer.MoneyTransferRestrictions.DenyInstantMoneyTransferOut.setBooleanValue(Platform.createBoolean(out), r);
				_ExecuteMoneyTransfer.MoneyTransferRestrictions.DenyInstantMoneyTransferIn.setBooleanValue(Platform.createBoolean(in), r);
				r.applyUpdates(); 
			
			} catch (Throwable t) {
				// Any failure is rethrown as a VScriptRuntimeException labelled "prepareVRPC". One
				// such failure is calling prepareVRPC before _MoneyTransferRestrictions_ has set
				// _ExecuteMoneyTransfer.
				throw new VScriptRuntimeException("prepareVRPC", t);
			}
		}
}
