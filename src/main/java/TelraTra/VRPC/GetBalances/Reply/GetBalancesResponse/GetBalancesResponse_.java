/*
 * Holds a GetBalancesResponse string attribute and a key attribute for the top response node of a
 * balances reply. Callers construct it with the request and node, then call _GetBalancesResponse_
 * to fill the fields. The _D_ variant returns this with the fields left null.
 */
package TelraTra.VRPC.GetBalances.Reply.GetBalancesResponse;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetBalancesResponse_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute GetBalancesResponse;
    // VMS
    public StringAttribute v_vms_key_attr_;

    public GetBalancesResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public GetBalancesResponse_ _D_GetBalancesResponse_() {
        return this;
    }


    /**
     * Attributes are created on this object by name, and the request is cast to GetBalances_. Any
     * failure is wrapped with this method's name.
     */
    public GetBalancesResponse_ _GetBalancesResponse_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            GetBalancesResponse = new StringAttribute(this, "GetBalancesResponse");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetBalancesResponse_", t);
        }
    }
}
