/*
 * Carries the VRPCError output of a CancelDeposit call. Only v_vms_key_attr_ is bound, and
 * _VRPCError_ must run after construction so that field and the request link are set.
 */
package TelraTra.VRPC.CancelDeposit.Reply.VRPCError;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

    public VRPCError_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this with the fields still unset.
     */
    public VRPCError_ _D_VRPCError_() {
        return this;
    }
   
    public VRPCError_ _VRPCError_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            // Wraps cast or binding failures under this method's name.
            throw new VScriptRuntimeException("_VRPCError_", t);
        }
        return this;
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute v_vms_key_attr_;
}
