/*
 * Models a classification row in the reply with a single string Value, plus key and link
 * attributes. The initializer must run before any query: it stores the owning request cast to
 * GetMoneyTransferAccounts_ and creates all three attributes. byLink reads two of them to build an
 * equality query on the link value. getLinkedIngdAccount passes its key straight to byLink and
 * adds one more layer of exception wrapping.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountTypeClassification;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IngdBankAccountTypeClassification_ extends VRPCOutputDataObject {

    public StringAttribute Value;
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    public IngdBankAccountTypeClassification_(VRPCRequest _vdsc_requestScope, String _vdsc_objName) {
        super(_vdsc_requestScope, _vdsc_objName);
    }

    /**
     * Returns this without creating attributes, so the Value, key and link fields remain null.
     */
    public IngdBankAccountTypeClassification_ _D_IngdBankAccountTypeClassification_() {
        return this;
    }

    public IngdBankAccountTypeClassification_ _IngdBankAccountTypeClassification_() {
        try {
            _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_IngdBankAccountTypeClassification_", e);
        }
    }

    // Selects the rows whose link attribute equals the given key, ordered by the key attribute.
    public DataQuery byLink(String v_vlink_key) {
        try {
            // The array holds exactly one constraint, so rows are filtered only by their link
            // value and never by Value.
            DataConstraint[] whereClause = new DataConstraint[] { new EQConstraint(v_vms_link_attr_, v_vlink_key) };
            return createDataQuery(whereClause, v_vms_key_attr_, true);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("byLink", e);
        }
    }

    /**
     * The parameter is passed through unchanged as the link key, so both methods return the same
     * query for the same string.
     */
    public DataQuery getLinkedIngdAccount(String v_vinverse_link_key) {
        try {
            return byLink(v_vinverse_link_key);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("getLinkedIngdAccount", e);
        }
    }
}
