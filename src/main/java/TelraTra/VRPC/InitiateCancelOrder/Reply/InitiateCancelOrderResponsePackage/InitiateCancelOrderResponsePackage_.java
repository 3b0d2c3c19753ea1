/*
 * Defines the output object that tells whether an order can be cancelled: a boolean CanCancelOrder
 * and a string CancelOrderAlertMessage, plus the shared key attribute. The fields exist only after
 * _InitiateCancelOrderResponsePackage_() has been called on the constructed object, which also
 * stores the owning InitiateCancelOrder_ request.
 */
package TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponsePackage;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateCancelOrderResponsePackage_
    extends VRPCOutputDataObject {
    public BooleanAttribute CanCancelOrder;
    public StringAttribute CancelOrderAlertMessage;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public InitiateCancelOrderResponsePackage_(VRPCRequest request,
        String name) {
        super(request, name);
    }

    public InitiateCancelOrderResponsePackage_ _D_InitiateCancelOrderResponsePackage_() {
        return this;
    }

    /**
     * Creates the attributes against this object, keyed by the names given here, so those names
     * must match the reply's field names. Any error is wrapped in a VScriptRuntimeException.
     */
    public InitiateCancelOrderResponsePackage_ _InitiateCancelOrderResponsePackage_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            // This is the only reply field created as a BooleanAttribute rather than a
            // StringAttribute.
            CanCancelOrder = new BooleanAttribute(this, "CanCancelOrder");
            CancelOrderAlertMessage = new StringAttribute(this,
                "CancelOrderAlertMessage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException(
                "_InitiateCancelOrderResponsePackage_", e);
        }
    }
}
