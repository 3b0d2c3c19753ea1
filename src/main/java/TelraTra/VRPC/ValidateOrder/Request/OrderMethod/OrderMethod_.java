package TelraTra.VRPC.ValidateOrder.Request.OrderMethod;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class OrderMethod_ extends VRPCInputDataObject {

    /**
     * Returns this same instance typed as OrderMethod_.
     */
    public OrderMethod_ _D_OrderMethod_() {
        return this;
    }

    /**
     * Initializer: binds the owning ValidateOrder_ and creates the attributes. Until it runs these
     * fields are null, and prepareVRPC fails.
     */
    public OrderMethod_ _OrderMethod_() {
        try {
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            // Any Throwable, including a failed cast when the request is not a ValidateOrder_, is
            // rethrown wrapped with this method's name.
            throw new VScriptRuntimeException("_OrderMethod_", e);
        }
    }

    /**
     * Adds a new OrderMethod row holding the given value to the request.
     *
     * @param aMethod the order method value
     */
    public void prepareVRPC(String aMethod) {
        try {
            DataRow dr;
            // Writes through the request's OrderMethod object rather than this one, and every call
            // adds one more row.
            dr = _ValidateOrder.OrderMethod.getNewRow();
            _ValidateOrder.OrderMethod.Value.setStringValue(aMethod, dr);
            dr.applyUpdates();

            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

    public ValidateOrder_ _ValidateOrder;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor for the OrderMethod_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the OrderMethod data object name.
     */
    public OrderMethod_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
