/*
 * Adds the top-level ValidateOrderRequest row to an order-validation request.
 * _ValidateOrderRequest_ binds the owning ValidateOrder_ and the attribute handles; prepareVRPC
 * then appends one row with a constant value, reaching the data object through the request's
 * ValidateOrderRequest_ field.
 */
package TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequest;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ValidateOrderRequest_ extends VRPCInputDataObject {

    public ValidateOrderRequest_ _D_ValidateOrderRequest_() {
        return this;
    }

    public ValidateOrderRequest_ _ValidateOrderRequest_() {
        try {
            // Must run before prepareVRPC, which otherwise dereferences a null _ValidateOrder; a
            // failed cast is wrapped like any other error below.
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            ValidateOrderRequest = new StringAttribute(this, "ValidateOrderRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_ValidateOrderRequest_", e);
        }
    }

    public void prepareVRPC() {
        try {
            DataRow dr;
            dr = _ValidateOrder.ValidateOrderRequest_.getNewRow();
            // The fixed string "_" fills the row; the caller supplies nothing, so repeated calls
            // only add identical rows.
            _ValidateOrder.ValidateOrderRequest_.ValidateOrderRequest.setStringValue("_", dr);
            dr.applyUpdates();

            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

    public ValidateOrder_ _ValidateOrder;
    public StringAttribute ValidateOrderRequest;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor for the ValidateOrderRequest_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the ValidateOrderRequest data object name.
     */
    public ValidateOrderRequest_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
