/*
 * Models an account type row in the reply, with string attributes for classification, name,
 * retirement type and short and long descriptions. The initializer ties the object to its
 * GetMoneyTransferAccounts_ request and creates every attribute. byLink then builds a query that
 * matches v_vms_link_attr_ against a given key. getLinkedIngdAccount only forwards to byLink.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.IngdBankAccountType;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class IngdBankAccountType_ extends VRPCOutputDataObject {

    public StringAttribute Classification;
    public StringAttribute LongDescription;
    public StringAttribute Name;
    public StringAttribute RetirementType;
    public StringAttribute ShortDescription;
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    public IngdBankAccountType_(VRPCRequest _vdsc_requestScope, String _vdsc_objName) {
        super(_vdsc_requestScope, _vdsc_objName);
    }

    /**
     * Returns this as it is, and the attribute fields stay null until the initializer runs.
     */
    public IngdBankAccountType_ _D_IngdBankAccountType_() {
        return this;
    }

    public IngdBankAccountType_ _IngdBankAccountType_() {
        try {
            // Throws ClassCastException for a request of another type, which the catch turns into
            // a VScriptRuntimeException tagged with this method's name.
            _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
            Classification = new StringAttribute(this, "Classification");
            LongDescription = new StringAttribute(this, "LongDescription");
            Name = new StringAttribute(this, "Name");
            RetirementType = new StringAttribute(this, "RetirementType");
            ShortDescription = new StringAttribute(this, "ShortDescription");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_IngdBankAccountType_", e);
        }
    }

    // Selects the rows whose link attribute equals the given key, ordered by the key attribute.
    public DataQuery byLink(String v_vlink_key) {
        try {
            DataConstraint[] whereClause = new DataConstraint[] { new EQConstraint(v_vms_link_attr_, v_vlink_key) };
            // Needs the initializer to have run first, since both attributes used here are
            // assigned only there.
            return createDataQuery(whereClause, v_vms_key_attr_, true);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("byLink", e);
        }
    }

    /**
     * Wraps a byLink failure a second time, so the outer exception names this method and its cause
     * names byLink.
     */
    public DataQuery getLinkedIngdAccount(String v_vinverse_link_key) {
        try {
            return byLink(v_vinverse_link_key);
        } catch (Throwable e) {
            throw new VScriptRuntimeException("getLinkedIngdAccount", e);
        }
    }
}
