/*
 * Builds the plain input for the InitiateCancelOrder call, with one string attribute named
 * InitiateCancelOrderRequest. After construction, _InitiateCancelOrderRequest_() creates that
 * attribute and stores the owning request. prepareVRPC then writes a single row through that
 * request.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequest;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateCancelOrderRequest_
    extends VRPCInputDataObject {
    public StringAttribute InitiateCancelOrderRequest;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public InitiateCancelOrderRequest_(VRPCRequest request, String name) {
        super(request, name);
    }

    public InitiateCancelOrderRequest_ _D_InitiateCancelOrderRequest_() {
        return this;
    }

    /**
     * Binds the attribute to this object and records the request. A cast or creation error becomes
     * a VScriptRuntimeException.
     */
    public InitiateCancelOrderRequest_ _InitiateCancelOrderRequest_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            InitiateCancelOrderRequest = new StringAttribute(this,
                "InitiateCancelOrderRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException(
                "_InitiateCancelOrderRequest_", e);
        }
    }

    public void prepareVRPC() {
        try {
            // Reaches the input through the request's InitiateCancelOrderRequest_ member, whose
            // name ends in an underscore, unlike this class's own attribute field.
            DataRow row = _InitiateCancelOrder.InitiateCancelOrderRequest_.getNewRow();
            // Stores the fixed one-character value "_" in the new row. Because the value is
            // hard-coded, repeated calls add identical rows.
            _InitiateCancelOrder.InitiateCancelOrderRequest_.InitiateCancelOrderRequest.setStringValue("_",
                row);
            row.applyUpdates();
            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
