/*
 * Models a reply body with one string attribute and a key attribute, bound to the request that
 * produced it. The constructor only passes scope and name to the superclass. The fields are set
 * only when the initializer method runs, which captures the current request cast to
 * GetMoneyTransferAccounts_.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.GetMoneyTransferAccountsResponseBody;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMoneyTransferAccountsResponseBody_ extends VRPCOutputDataObject {

    public StringAttribute GetMoneyTransferAccountsMobileResponse;
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;

    public GetMoneyTransferAccountsResponseBody_(VRPCRequest _vdsc_requestScope, String _vdsc_objName) {
        super(_vdsc_requestScope, _vdsc_objName);
    }

    /**
     * Returns the object unchanged without creating any attributes, so its fields stay null unless
     * the other initializer has run.
     */
    public GetMoneyTransferAccountsResponseBody_ _D_GetMoneyTransferAccountsResponseBody_() {
        return this;
    }

    public GetMoneyTransferAccountsResponseBody_ _GetMoneyTransferAccountsResponseBody_() {
        try {
            _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
            GetMoneyTransferAccountsMobileResponse = new StringAttribute(this, "GetMoneyTransferAccountsMobileResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            // Any failure is rethrown wrapped and tagged with this method's name, including a
            // ClassCastException when the request is of another type.
            throw new VScriptRuntimeException("_GetMoneyTransferAccountsResponseBody_", e);
        }
    }
}
