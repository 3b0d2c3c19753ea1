/*
 * Defines the output object of the InitiateCancelOrder call, which carries a single string
 * attribute named InitiateCancelOrderResponse. The constructor only registers the object with its
 * request, and the attribute fields stay null until _InitiateCancelOrderResponse_() runs, so that
 * method must be called before any field is read.
 */
package TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponse;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateCancelOrderResponse_
    extends VRPCOutputDataObject {
    public StringAttribute InitiateCancelOrderResponse;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public InitiateCancelOrderResponse_(VRPCRequest request, String name) {
        super(request, name);
    }

    public InitiateCancelOrderResponse_ _D_InitiateCancelOrderResponse_() {
        return this;
    }

    /**
     * Links the owning request and binds each attribute to this object under its own name. A
     * request of any other type fails the cast, and that or any other error is rethrown as a
     * VScriptRuntimeException tagged with this method's name.
     */
    public InitiateCancelOrderResponse_ _InitiateCancelOrderResponse_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            InitiateCancelOrderResponse = new StringAttribute(this,
                "InitiateCancelOrderResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException(
                "_InitiateCancelOrderResponse_", e);
        }
    }
}
