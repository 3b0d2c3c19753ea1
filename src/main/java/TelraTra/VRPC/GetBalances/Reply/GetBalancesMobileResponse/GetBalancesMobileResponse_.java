/*
 * Holds the GetBalancesResponsePackage string attribute and a key attribute for the mobile
 * response node of a balances reply. Fields are null after the constructor.
 * _GetBalancesMobileResponse_ creates them and returns this, while _D_GetBalancesMobileResponse_
 * returns this without setting anything.
 */
package TelraTra.VRPC.GetBalances.Reply.GetBalancesMobileResponse;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetBalancesMobileResponse_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute GetBalancesResponsePackage;
    // VMS
    public StringAttribute v_vms_key_attr_;

    public GetBalancesMobileResponse_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public GetBalancesMobileResponse_ _D_GetBalancesMobileResponse_() {
        return this;
    }


    /**
     * The cast of getRequest() fails if the request is not a GetBalances_. That error, and any
     * other raised here, surfaces as a VScriptRuntimeException.
     */
    public GetBalancesMobileResponse_ _GetBalancesMobileResponse_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            GetBalancesResponsePackage = new StringAttribute(this, "GetBalancesResponsePackage");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_GetBalancesMobileResponse_", t);
        }
    }
}
