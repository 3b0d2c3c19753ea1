/*
 * Models one money-transfer account entry of a GetMoneyTransferAccounts reply as four string
 * fields plus key and link attributes. It has no query methods; the _IngdMoneyTransferAccount_
 * initializer binds the owning request and creates all six attributes, which stay null until it
 * runs.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdMoneyTransferAccount;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class IngdMoneyTransferAccount_ extends VRPCOutputDataObject {
	public StringAttribute AccountNumber;
	public StringAttribute IngdBankAccount;
	public StringAttribute InstantMoneyTransferRestrictions;
	public StringAttribute InstitutionType;

	public StringAttribute v_vms_key_attr_; public StringAttribute v_vms_link_attr_;

	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;

	public IngdMoneyTransferAccount_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this without touching any attribute, leaving all six attribute fields null.
	 */
	public IngdMoneyTransferAccount_ _D_IngdMoneyTransferAccount_() {
		return this;
	}

	public IngdMoneyTransferAccount_ _IngdMoneyTransferAccount_() {
		try {
			// Throws if the request behind this object is not a GetMoneyTransferAccounts_; the
			// catch wraps it as a VScriptRuntimeException named for this method.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)this.getRequest();
			AccountNumber = new StringAttribute(this, "AccountNumber");
			IngdBankAccount = new StringAttribute(this, "IngdBankAccount");
			InstantMoneyTransferRestrictions = new StringAttribute(this, "InstantMoneyTransferRestrictions");
			InstitutionType = new StringAttribute(this, "InstitutionType");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_IngdMoneyTransferAccount_", e);
		}
	}
}
