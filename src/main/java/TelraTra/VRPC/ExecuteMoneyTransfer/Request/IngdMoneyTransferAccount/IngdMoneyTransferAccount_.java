/*
 * Builds the Ingd account entry of a money transfer request. After the constructor,
 * _IngdMoneyTransferAccount_ must run to fetch the owning ExecuteMoneyTransfer_ request and create
 * the string attributes. prepareVRPC depends on that request reference: it adds one row through
 * the request's IngdMoneyTransferAccount member and applies it.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdMoneyTransferAccount;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdMoneyTransferAccount_ extends VRPCInputDataObject {

	public StringAttribute AccountNumber;
	
	public StringAttribute IngdBankAccount;
	
	public StringAttribute InstantMoneyTransferRestrictions;
	
	public StringAttribute InstitutionType;
	
	/**
	 * Stays null until _IngdMoneyTransferAccount_ runs; calling prepareVRPC before then fails on
	 * this reference and surfaces as a VScriptRuntimeException.
	 */
	public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
	
	public StringAttribute v_vms_key_attr_;
	

	public IngdMoneyTransferAccount_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this without creating any attribute or setting the request reference.
	 */
	public IngdMoneyTransferAccount_ _D_IngdMoneyTransferAccount_() {
		return this;
	}
	
	public IngdMoneyTransferAccount_ _IngdMoneyTransferAccount_() {
		try {
			
			// If the owning request is not an ExecuteMoneyTransfer_, this cast throws, and the
			// failure is rethrown below labelled with the method name.
			_ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
			AccountNumber = new StringAttribute(this, "AccountNumber");
			IngdBankAccount = new StringAttribute(this, "IngdBankAccount");
			InstantMoneyTransferRestrictions = new StringAttribute(this, "InstantMoneyTransferRestrictions");
			InstitutionType = new StringAttribute(this, "InstitutionType");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException("_IngdMoneyTransferAccount_", t);
		}
	}
	
		public void prepareVRPC(String acctNumber) {
			try {
			
				// Only AccountNumber comes from the caller; the other three columns get fixed
				// strings, and the row is applied once all four are set.
				DataRow r = _ExecuteMoneyTransfer.IngdMoneyTransferAccount.getNewRow();

				_ExecuteMoneyTransfer.IngdMoneyTransferAccount.AccountNumber.setStringValue(acctNumber, r);
				_ExecuteMoneyTransfer.IngdMoneyTransferAccount.IngdBankAccount.setStringValue("IngdBankAccount", r);
				_ExecuteMoneyTransfer.IngdMoneyTransferAccount.InstantMoneyTransferRestrictions.setStringValue("AccountInstantMoneyTransferRestrictions", r);
				// InstitutionType_ refers to this column by the text
				// "IngdMoneyTransferAccount.InstitutionType" in one of its rows.
				_ExecuteMoneyTransfer.IngdMoneyTransferAccount.InstitutionType.setStringValue("_", r);

				r.applyUpdates(); 
			
			} catch (Throwable t) {
				throw new VScriptRuntimeException("prepareVRPC", t);
			}
		}
}
