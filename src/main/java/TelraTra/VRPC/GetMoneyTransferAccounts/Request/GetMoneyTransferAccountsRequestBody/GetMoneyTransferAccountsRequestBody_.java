/*
 * Fills the request-body data object of the GetMoneyTransferAccounts VRPC. The init method must
 * run once after construction: it links this object to its owning GetMoneyTransferAccounts_
 * request and creates both string attributes. prepareVRPC then adds one row to the owning
 * request's body object, writes a fixed text into it and applies the row. Either method rethrows
 * any failure as a VScriptRuntimeException named after itself.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequestBody;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMoneyTransferAccountsRequestBody_  extends VRPCInputDataObject {
	
	/**
	 * This is set only by the init method, so calling prepareVRPC before init fails and surfaces
	 * as the wrapped exception.
	 */
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute v_vms_key_attr_;
	
	public StringAttribute GetMoneyTransferAccountsMobileRequest;
	
	public GetMoneyTransferAccountsRequestBody_(VRPCRequest owner, String name) {
		super(owner, name);
	}

	public GetMoneyTransferAccountsRequestBody_ _D_GetMoneyTransferAccountsRequestBody_() {
		return this;
	}
	
	public GetMoneyTransferAccountsRequestBody_ _GetMoneyTransferAccountsRequestBody_() {
		try {
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			GetMoneyTransferAccountsMobileRequest = new StringAttribute(this, "GetMoneyTransferAccountsMobileRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;		
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_GetMoneyTransferAccountsRequestBody_", t);
		}
	}
	
	public void prepareVRPC() {
		try {
			DataRow row;
			// Set value for the 'GetMoneyTransferAccountsMobileRequest' field
			row = _GetMoneyTransferAccounts.GetMoneyTransferAccountsRequestBody.getNewRow();			
			// The value written is the literal text equal to the attribute's own name, not a value
			// supplied by the caller.
			_GetMoneyTransferAccounts.GetMoneyTransferAccountsRequestBody.GetMoneyTransferAccountsMobileRequest.setStringValue("GetMoneyTransferAccountsMobileRequest", row);
			row.applyUpdates();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
	
	
}
