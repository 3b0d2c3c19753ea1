/*
 * Models one account row in the reply, with string attributes for nickname, number, type, routing
 * number, contributions and balances, so even the balances are held as StringAttribute values. The
 * initializer binds the row to its GetMoneyTransferAccounts_ request and creates each attribute.
 * It must run before byLink or getLinkedIngdAccount, since both read the link and key attributes
 * that only it assigns. Queries select rows by matching v_vms_link_attr_ against a supplied key.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccount;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IngdBankAccount_ extends VRPCOutputDataObject {

    public StringAttribute AccountNickName;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute AvailableBalance;
    public StringAttribute BaseBalance;
    public StringAttribute CurrentAndPreviousIraContributions;
    public StringAttribute RoutingNumber;
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    public IngdBankAccount_(VRPCRequest _vdsc_requestScope, String _vdsc_objName) {
        super(_vdsc_requestScope, _vdsc_objName);
    }

    /**
     * Returns this with no attribute creation, so calling byLink after only this method would hand
     * null attributes to the constraint and the query.
     */
    public IngdBankAccount_ _D_IngdBankAccount_() {
        return this;
    }

    public IngdBankAccount_ _IngdBankAccount_() {
        try {
            // The request is cast before any attribute is created, so a request of the wrong type
            // fails before any field is set.
            _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
            AccountNickName = new StringAttribute(this, "AccountNickName");
            AccountNumber = new StringAttribute(this, "AccountNumber");
            AccountType = new StringAttribute(this, "AccountType");
            AvailableBalance = new StringAttribute(this, "AvailableBalance");
            BaseBalance = new StringAttribute(this, "BaseBalance");
            CurrentAndPreviousIraContributions = new StringAttribute(this, "CurrentAndPreviousIraContributions");
            RoutingNumber = new StringAttribute(this, "RoutingNumber");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_IngdBankAccount_", e);
        }
    }

    // Selects the rows whose link attribute equals the given key, ordered by the key attribute.
    public DataQuery byLink(String v_vlink_key) {
        try {
            // The array holds one constraint, so the link value is the only filter applied.
            DataConstraint[] whereClause = new DataConstraint[] { new EQConstraint(v_vms_link_attr_, v_vlink_key) };
            return createDataQuery(whereClause, v_vms_key_attr_, true);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("byLink", e);
        }
    }

    /**
     * Runs the same query as byLink under another name. A failure inside byLink arrives already
     * wrapped as byLink and is wrapped again with this method's name.
     */
    public DataQuery getLinkedIngdAccount(String v_vinverse_link_key) {
        try {
            return byLink(v_vinverse_link_key);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("getLinkedIngdAccount", e);
        }
    }
}
