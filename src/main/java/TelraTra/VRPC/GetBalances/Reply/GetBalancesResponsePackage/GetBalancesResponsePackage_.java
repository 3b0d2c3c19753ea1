/*
 * Holds three string attributes, AccountBalances, CashBalances and MarginBalances, plus a key
 * attribute for the package node of a balances reply. After the constructor,
 * _GetBalancesResponsePackage_ creates each attribute on this object and returns this. Until that
 * call, or after only _D_GetBalancesResponsePackage_, all fields are null.
 */
package TelraTra.VRPC.GetBalances.Reply.GetBalancesResponsePackage;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetBalancesResponsePackage_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute AccountBalances;
    public StringAttribute CashBalances;
    public StringAttribute MarginBalances;
    // VMS
    public StringAttribute v_vms_key_attr_;

    public GetBalancesResponsePackage_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public GetBalancesResponsePackage_ _D_GetBalancesResponsePackage_() {
        return this;
    }


    /**
     * Each attribute is registered under the same name as its field. A request that is not a
     * GetBalances_ fails the cast, and the failure is rethrown wrapped with this method's name.
     */
    public GetBalancesResponsePackage_ _GetBalancesResponsePackage_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            AccountBalances = new StringAttribute(this, "AccountBalances");
            CashBalances = new StringAttribute(this, "CashBalances");
            MarginBalances = new StringAttribute(this, "MarginBalances");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetBalancesResponsePackage_", t);
        }
    }
}
