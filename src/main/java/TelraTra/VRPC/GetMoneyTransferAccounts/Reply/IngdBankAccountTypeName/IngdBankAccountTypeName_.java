/*
 * Defines one reply record of a GetMoneyTransferAccounts call that holds a single string Value
 * plus key and link attributes, and looks up records by link value. The _IngdBankAccountTypeName_
 * initializer must run before byLink or getLinkedIngdAccount, because it creates the attribute
 * objects those queries read.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeName;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IngdBankAccountTypeName_ extends VRPCOutputDataObject {
	public StringAttribute Value;

	public StringAttribute v_vms_key_attr_; public StringAttribute v_vms_link_attr_;

	public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;

	public IngdBankAccountTypeName_(VRPCRequest request, String name) {
		super(request, name);
	}

	/**
	 * Returns this without creating any attribute, so every attribute field stays null after this
	 * call.
	 */
	public IngdBankAccountTypeName_ _D_IngdBankAccountTypeName_() {
		return this;
	}

	public IngdBankAccountTypeName_ _IngdBankAccountTypeName_() {
		try {
			// The cast fails if the owning request is not a GetMoneyTransferAccounts_; the catch
			// rethrows that failure wrapped and tagged with this method's name.
			_GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)this.getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_IngdBankAccountTypeName_", e);
		}
	}

	public DataQuery byLink(String type) {
		try {
			DataConstraint[] _whereClause_byLink = {
						new EQConstraint(v_vms_link_attr_, type)
			};
			// Uses one equality constraint, v_vms_link_attr_ equal to type, and passes
			// v_vms_key_attr_ and true along with it.
			return createDataQuery(_whereClause_byLink, v_vms_key_attr_, true);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("byLink", e);
		}
	}

	public DataQuery getLinkedIngdAccount(String linkAttr) {
		try {
			// A failure inside byLink reaches the caller wrapped twice, once as byLink and once as
			// getLinkedIngdAccount.
			return byLink(linkAttr);
		} catch (Throwable e) {
			throw new VScriptRuntimeException("getLinkedIngdAccount", e);
		}
	}
}
