package TelraTra.VRPC.ValidateOrder.Request.VRPCHeader;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }

    /**
     * Initializer. It must run before prepareVRPC, which otherwise dereferences a null
     * _ValidateOrder.
     */
    public VRPCHeader_ _VRPCHeader_() {
        try {
            _ValidateOrder = (ValidateOrder_) super.getRequest();
            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_VRPCHeader_", e);
        }
    }

    /**
     * Adds one VRPCHeader row per header name, keyed by its index and paired with the
     * value at the same index.
     *
     * @param aName the header names
     * @param aValue the header values
     */
    public void prepareVRPC(MutableList aName, MutableList aValue) {
        try {
            DataRow dr;
            int i = 0;
            // Adds one row per name. aValue must hold at least aName.length() items, extra values
            // are ignored, and an empty aName adds nothing.
            for (i = 0; i < aName.length(); i++) {
                dr = _ValidateOrder.VRPCHeader.getNewRow();
                // The key is the zero-based index as text, so three names give keys "0", "1" and
                // "2". A second call starts again at "0".
                _ValidateOrder.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), dr);
                _ValidateOrder.VRPCHeader.Name.setStringValue(aName.getItem(i), dr);
                _ValidateOrder.VRPCHeader.Value.setStringValue(aValue.getItem(i), dr);
                // Each row is applied before the next, so a failure partway through leaves the
                // earlier rows in place.
                dr.applyUpdates();
            }

            return;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

    public ValidateOrder_ _ValidateOrder;
    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor for the VRPCHeader_ class.
     *
     * @param aRequest the Request object
     * @param aDataObjectName the VRPCHeader data object name.
     */
    public VRPCHeader_(VRPCRequest aRequest, String aDataObjectName) {
        super(aRequest, aDataObjectName);
    }
}
