/*
 * Defines the error output object of the InitiateCancelOrder call; apart from the request link it
 * holds only the v_vms_key_attr_ string attribute.
 */
package TelraTra.VRPC.InitiateCancelOrder.Reply.VRPCError;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_
    extends VRPCOutputDataObject {
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public VRPCError_(VRPCRequest request, String name) {
        super(request, name);
    }

    public VRPCError_ _D_VRPCError_() {
        return this;
    }

    /**
     * Sets the request link and the key attribute; both stay null until this runs. A failed cast
     * or any other error becomes a VScriptRuntimeException.
     */
    public VRPCError_ _VRPCError_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_VRPCError_", e);
        }
    }
}
