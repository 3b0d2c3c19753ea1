/*
 * Defines the output object of the InitiateCancelOrder call that holds the string attribute
 * InitiateCancelOrderMobileResponse. It follows the same two-step setup as the other reply
 * objects: construction ties the object to its request, and _InitiateCancelOrderResponseBody_()
 * then fills the fields.
 */
package TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponseBody;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateCancelOrderResponseBody_
    extends VRPCOutputDataObject {
    public StringAttribute InitiateCancelOrderMobileResponse;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public InitiateCancelOrderResponseBody_(VRPCRequest request, String name) {
        super(request, name);
    }

    public InitiateCancelOrderResponseBody_ _D_InitiateCancelOrderResponseBody_() {
        return this;
    }

    /**
     * Until this runs, _InitiateCancelOrder and both attributes are null. Every failure, including
     * a request that is not an InitiateCancelOrder_, comes out as a VScriptRuntimeException naming
     * this method.
     */
    public InitiateCancelOrderResponseBody_ _InitiateCancelOrderResponseBody_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            InitiateCancelOrderMobileResponse = new StringAttribute(this,
                "InitiateCancelOrderMobileResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException(
                "_InitiateCancelOrderResponseBody_", e);
        }
    }
}
