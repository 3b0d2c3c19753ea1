/*
 * Turns two parallel lists of header names and values into rows of the cancel-deposit request's
 * header data object. _VRPCHeader_ must run after the constructor to bind the owning
 * CancelDeposit_ and create the Name, Namespace, Value and key attributes. prepareVRPC then writes
 * one row per header through that request's VRPCHeader field.
 */
package TelraTra.VRPC.CancelDeposit.Request.VRPCHeader;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {
    
    public CancelDeposit_ _CancelDeposit;
    
    public StringAttribute Name;
    
    public StringAttribute Namespace;
    
    public StringAttribute Value;
    
    public StringAttribute v_vms_key_attr_;
    
    public VRPCHeader_(VRPCRequest request, String name) {
        super(request, name);
    }
    
    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }
    
    public VRPCHeader_ _VRPCHeader_() {
        try {
            this._CancelDeposit = (CancelDeposit_)this.getRequest();
            this.Name = new StringAttribute(this, "Name");
            this.Namespace = new StringAttribute(this, "Namespace");
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("_VRPCHeader_", t);
        }
    }
    
    /**
     * The row count follows headers only, and info is read at the same index, so info needs at
     * least as many items as headers; extra info items are ignored. An empty headers list adds no
     * rows, and Namespace is never set here.
     */
    public void prepareVRPC(MutableList headers, MutableList info) {
        try {
            for (int i = 0; i < headers.length(); ++i) {
                DataRow row = this._CancelDeposit.VRPCHeader.getNewRow();
                // The loop index, converted by Platform.toString, keys each row, so two headers
                // give rows for indexes 0 and 1.
                this._CancelDeposit.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
                this._CancelDeposit.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
                this._CancelDeposit.VRPCHeader.Value.setStringValue(info.getItem(i), row);
                row.applyUpdates();
            }
            
            return;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
