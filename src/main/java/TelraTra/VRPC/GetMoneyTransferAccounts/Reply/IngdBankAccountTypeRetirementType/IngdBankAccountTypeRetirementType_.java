/*
 * Models a reply record carrying one string Value with key and link attributes, and lets callers
 * fetch the records that share a link value. Calling _IngdBankAccountTypeRetirementType_ first is
 * required: it binds the owning request and creates the attributes, and without it the link
 * attribute handed to the query constraint is null.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeRetirementType;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IngdBankAccountTypeRetirementType_ extends VRPCOutputDataObject {
	public StringAttribute Value;

	public StringAttribute v_vms_key_attr_; public StringAttribute v_vms_link_attr_;

	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;

	public IngdBankAccountTypeRetirementType_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Hands back this unchanged; no attribute is created here, so the fields remain null.
	 */
	public IngdBankAccountTypeRetirementType_ _D_IngdBankAccountTypeRetirementType_() {
		return this;
	}

	public IngdBankAccountTypeRetirementType_ _IngdBankAccountTypeRetirementType_() {
		try {
			// A request of any other type makes this cast throw, which the catch turns into a
			// VScriptRuntimeException named after this initializer.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)this.getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_IngdBankAccountTypeRetirementType_", e);
		}
	}

	public DataQuery byLink(String type) {
		try {
			DataConstraint[] _whereClause_byLink = {
						new EQConstraint(v_vms_link_attr_, type)
			};
			// Filters on v_vms_link_attr_ equal to type and passes v_vms_key_attr_ with true; any
			// Throwable is rethrown tagged byLink.
			return createDataQuery(_whereClause_byLink, v_vms_key_attr_, true);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	public DataQuery getLinkedIngdAccount(String linkAttr) {
		try {
			// Delegates straight to byLink with the same string, adding a second wrapper on
			// failure.
			return byLink(linkAttr);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getLinkedIngdAccount", e);
		}
	}
}
