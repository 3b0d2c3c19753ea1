/*
 * Adds the mobile package marker row to an order-validation request. After
 * _ValidateOrderMobileRequest_ binds the owning ValidateOrder_ and the attributes, prepareVRPC,
 * which takes no input, appends one row whose ValidateOrderRequestPackage field holds a fixed
 * string.
 */
package TelraTra.VRPC.ValidateOrder.Request.ValidateOrderMobileRequest;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ValidateOrderMobileRequest_ extends VRPCInputDataObject {

    /**
     * Returns this without setup; only _ValidateOrderMobileRequest_ assigns the fields that
     * prepareVRPC needs.
     */
    public ValidateOrderMobileRequest_ _D_ValidateOrderMobileRequest_() {
        return this;
    }

    public ValidateOrderMobileRequest_ _ValidateOrderMobileRequest_() {
        try {
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            ValidateOrderRequestPackage = new StringAttribute(this, "ValidateOrderRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_ValidateOrderMobileRequest_", e);
        }
    }

    public void prepareVRPC() {
        try {
            DataRow dr;
            dr = _ValidateOrder.ValidateOrderMobileRequest.getNewRow();
            // The value written is the literal attribute name itself, so every row built here
            // carries the same text whatever the caller does.
            _ValidateOrder.ValidateOrderMobileRequest.ValidateOrderRequestPackage.setStringValue("ValidateOrderRequestPackage", dr);
            dr.applyUpdates();

            return;
        } catch (Throwable e) {
            // Wraps any failure, such as an unset _ValidateOrder, under the name prepareVRPC.
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

    public ValidateOrder_ _ValidateOrder;
    public StringAttribute ValidateOrderRequestPackage;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor for the ValidateOrderMobileRequest_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the ValidateOrderMobileRequest data object name.
     */
    public ValidateOrderMobileRequest_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
