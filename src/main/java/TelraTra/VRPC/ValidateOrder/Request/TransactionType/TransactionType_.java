/*
 * Adds the transaction type to an order-validation request as a row of that request's
 * TransactionType data object. _TransactionType_ sets up the back-reference and attribute handles,
 * and prepareVRPC can only write after that, since it reaches the data object through
 * _ValidateOrder.
 */
package TelraTra.VRPC.ValidateOrder.Request.TransactionType;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class TransactionType_ extends VRPCInputDataObject {

    /**
     * Returns this unchanged; unlike _TransactionType_, it leaves _ValidateOrder and the
     * attributes null.
     */
    public TransactionType_ _D_TransactionType_() {
        return this;
    }

    public TransactionType_ _TransactionType_() {
        try {
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_TransactionType_", e);
        }
    }

    /**
     * Adds a new TransactionType row holding the given value to the request.
     *
     * @param aType the transaction type value
     */
    public void prepareVRPC(String aType) {
        try {
            DataRow dr;
            dr = _ValidateOrder.TransactionType.getNewRow();
            _ValidateOrder.TransactionType.Value.setStringValue(aType, dr);
            dr.applyUpdates();

            return;
        } catch (Throwable e) {
            // Any failure in building the row surfaces as a VScriptRuntimeException tagged
            // prepareVRPC, with the original throwable passed along.
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

    public ValidateOrder_ _ValidateOrder;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor for the TransactionType_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the TransactionType data object name.
     */
    public TransactionType_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
