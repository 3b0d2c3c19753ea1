/*
 * Represents one detail row of a balances reply, with Label, Sort and Value string attributes plus
 * key and link attributes, and builds queries that pick rows by link value. The constructor only
 * hands the request and node to the base class, so _DetailItem_ must run before byLink or its
 * three callers, which read the link and key attributes. Each method rethrows any failure as a
 * VScriptRuntimeException named after itself.
 */
package TelraTra.VRPC.GetBalances.Reply.DetailItem;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

public class DetailItem_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute Label;
    public StringAttribute Sort;
    public StringAttribute Value;
    // VMS
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
    public StringAttribute v_vms_link_field_attr_;

    public DetailItem_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public DetailItem_ _D_DetailItem_() {
        return this;
    }

    /**
     * Keeps the owning request and creates each attribute on this object under its own name. A
     * request that is not a GetBalances_ fails the cast, and that failure is rethrown wrapped.
     * Returns this, so the call can be chained after the constructor.
     */
    public DetailItem_ _DetailItem_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            Label = new StringAttribute(this, "Label");
            Sort = new StringAttribute(this, "Sort");
            Value = new StringAttribute(this, "Value");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
            v_vms_link_field_attr_ = new StringAttribute(this, "v_vms_link_field_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_DetailItem_", t);
        }
    }

    /**
     * The query holds one equality constraint, link attribute equal to p_link, and createDataQuery
     * also receives the key attribute.
     */
    public DataQuery byLink(String p_link) {
        try {

            DataConstraint p_constraintset[] = {
                    new EQConstraint(v_vms_link_attr_, p_link)
            };

            return createDataQuery(p_constraintset, v_vms_key_attr_, true);
        } catch (Throwable t) {
            throw new VScriptRuntimeException("byLink", t);
        }
    }

    /**
     * For example, this returns the same query as byLink("0"); the cash and margin getters below
     * pass "1" and "2".
     */
    public DataQuery getAccountBalances() {
        try {

            return byLink("0");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("getAccountBalances", t);
        }
    }

    public DataQuery getCashBalances() {
        try {

            return byLink("1");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("getCashBalances", t);
        }
    }

    public DataQuery getMarginBalances() {
        try {

            return byLink("2");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("getMarginBalances", t);
        }
    }
}
