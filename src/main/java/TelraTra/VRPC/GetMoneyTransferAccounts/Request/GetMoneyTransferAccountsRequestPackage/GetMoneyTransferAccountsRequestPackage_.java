/*
 * Puts the investor id into the request-package data object of the GetMoneyTransferAccounts VRPC.
 * The init method must run once after construction: it links this object to its owning
 * GetMoneyTransferAccounts_ request and creates the InvestorId long attribute and the key
 * attribute. prepareVRPC converts the caller's text to a long, stores it in a new row of the
 * owning request's package object and applies the row. Any failure, including one raised by the
 * conversion, is rethrown as a VScriptRuntimeException named after the method.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequestPackage;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetMoneyTransferAccountsRequestPackage_  extends VRPCInputDataObject {
	
	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
	public StringAttribute v_vms_key_attr_;
	
	public LongAttribute InvestorId;
	
	public GetMoneyTransferAccountsRequestPackage_(VRPCRequest owner, String name) {
		super(owner, name);
	}

	public GetMoneyTransferAccountsRequestPackage_ _D_GetMoneyTransferAccountsRequestPackage_() {
		return this;
	}
	
	public GetMoneyTransferAccountsRequestPackage_ _GetMoneyTransferAccountsRequestPackage_() {
		try {
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_) getRequest();
			InvestorId = new LongAttribute(this, "InvestorId");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;		
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_GetMoneyTransferAccountsRequestPackage_", t);
		}
	}
	
	public void prepareVRPC(String InvestorId1) {
		try {
			DataRow row;
			// Set value for the 'InvestorId' field
			row = _GetMoneyTransferAccounts.GetMoneyTransferAccountsRequestPackage.getNewRow();			
			// The id arrives as text, for example "12345", and Platform.createLong turns it into
			// the long value the attribute holds.
			_GetMoneyTransferAccounts.GetMoneyTransferAccountsRequestPackage.InvestorId.setLongValue(Platform.createLong(InvestorId1, false), row);
			row.applyUpdates();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
	
	
}
