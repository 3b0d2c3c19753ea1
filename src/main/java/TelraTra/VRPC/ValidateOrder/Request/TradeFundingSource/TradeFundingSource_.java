/*
 * Fills the trade funding source part of an order-validation request. _TradeFundingSource_ must
 * run first: it keeps the owning request, cast to ValidateOrder_, and binds the string attributes
 * by name. prepareVRPC then appends a row through that kept request; called before setup, it fails
 * on the null reference and is rethrown wrapped.
 */
package TelraTra.VRPC.ValidateOrder.Request.TradeFundingSource;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class TradeFundingSource_ extends VRPCInputDataObject {

    public TradeFundingSource_ _D_TradeFundingSource_() {
        return this;
    }

    public TradeFundingSource_ _TradeFundingSource_() {
        try {
            // A request of another type makes this cast throw; the catch wraps it in a
            // VScriptRuntimeException carrying this method's name.
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_TradeFundingSource_", e);
        }
    }

    /**
     * Adds a new TradeFundingSource row holding the given value to the request.
     *
     * @param aSource the trade funding source value
     */
    public void prepareVRPC(String aSource) {
        try {
            DataRow dr;
            // Each call appends one more row, so two calls give two rows; only Value is set here,
            // not v_vms_key_attr_.
            dr = _ValidateOrder.TradeFundingSource.getNewRow();
            _ValidateOrder.TradeFundingSource.Value.setStringValue(aSource, dr);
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
     * Constructor for the TradeFundingSource_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the TradeFundingSource data object name.
     */
    public TradeFundingSource_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
