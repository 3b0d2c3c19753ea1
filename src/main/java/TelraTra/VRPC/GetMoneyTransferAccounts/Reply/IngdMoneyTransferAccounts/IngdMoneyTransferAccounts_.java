/*
 * Holds the reply record that groups money-transfer accounts, with one string attribute for the
 * entry plus key and link attributes. Its _IngdMoneyTransferAccounts_ initializer binds the owning
 * request and creates those attributes, and offers no lookup methods.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdMoneyTransferAccounts;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class IngdMoneyTransferAccounts_ extends VRPCOutputDataObject {
	public StringAttribute IngdMoneyTransferAccount;

	public StringAttribute v_vms_key_attr_; public StringAttribute v_vms_link_attr_;

	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;

	public IngdMoneyTransferAccounts_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this as is, without creating attributes.
	 */
	public IngdMoneyTransferAccounts_ _D_IngdMoneyTransferAccounts_() {
		return this;
	}

	public IngdMoneyTransferAccounts_ _IngdMoneyTransferAccounts_() {
		try {
			// The cast fails for a request of any other type, and the failure is rethrown wrapped
			// with this method's name.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)this.getRequest();
			IngdMoneyTransferAccount = new StringAttribute(this, "IngdMoneyTransferAccount");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_IngdMoneyTransferAccounts_", e);
		}
	}
}
