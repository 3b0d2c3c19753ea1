/*
 * Builds the mobile-request input for the InitiateCancelOrder call, with one string attribute,
 * InitiateCancelOrderRequestPackage. _InitiateCancelOrderMobileRequest_() creates the attribute
 * and stores the request. prepareVRPC then adds a row through the request's
 * InitiateCancelOrderMobileRequest member.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderMobileRequest;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateCancelOrderMobileRequest_
    extends VRPCInputDataObject {
    public StringAttribute InitiateCancelOrderRequestPackage;
    public InitiateCancelOrder_ _InitiateCancelOrder;
    public StringAttribute v_vms_key_attr_;

    public InitiateCancelOrderMobileRequest_(VRPCRequest request, String name) {
        super(request, name);
    }

    public InitiateCancelOrderMobileRequest_ _D_InitiateCancelOrderMobileRequest_() {
        return this;
    }

    /**
     * Must run before prepareVRPC, which depends on the _InitiateCancelOrder reference set here.
     * Any failure is wrapped in a VScriptRuntimeException carrying this method's name.
     */
    public InitiateCancelOrderMobileRequest_ _InitiateCancelOrderMobileRequest_() {
        try {
            _InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
            InitiateCancelOrderRequestPackage = new StringAttribute(this,
                "InitiateCancelOrderRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException(
                "_InitiateCancelOrderMobileRequest_", e);
        }
    }

    /**
     * Takes no arguments, so every call writes the same fixed content into a new row.
     */
    public void prepareVRPC() {
        try {
            DataRow row = _InitiateCancelOrder.InitiateCancelOrderMobileRequest.getNewRow();
            // The value stored is the literal text "InitiateCancelOrderRequestPackage", the same
            // text as the attribute name.
            _InitiateCancelOrder.InitiateCancelOrderMobileRequest.InitiateCancelOrderRequestPackage.setStringValue("InitiateCancelOrderRequestPackage",
                row);
            // Commits the single field set above. Any earlier failure, such as a null request
            // reference, skips this and is rethrown under the label prepareVRPC.
            row.applyUpdates();
            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }
}
