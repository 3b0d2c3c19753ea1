/*
 * Holds a GetBalancesMobileResponse string attribute and a key attribute for the body node of a
 * balances reply. Construction only passes the request and node to the base class.
 * _GetBalancesResponseBody_ must follow, or every field stays null.
 */
package TelraTra.VRPC.GetBalances.Reply.GetBalancesResponseBody;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetBalancesResponseBody_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute GetBalancesMobileResponse;
    // VMS
    public StringAttribute v_vms_key_attr_;

    public GetBalancesResponseBody_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public GetBalancesResponseBody_ _D_GetBalancesResponseBody_() {
        return this;
    }


    /**
     * The request must be a GetBalances_, since getRequest() is cast to it. Any failure in the
     * casting or attribute creation is rethrown as a VScriptRuntimeException carrying this
     * method's name.
     */
    public GetBalancesResponseBody_ _GetBalancesResponseBody_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            GetBalancesMobileResponse = new StringAttribute(this, "GetBalancesMobileResponse");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetBalancesResponseBody_", t);
        }
    }
}
