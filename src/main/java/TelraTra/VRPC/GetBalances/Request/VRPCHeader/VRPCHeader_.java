/*
 * Models the header input records of a GetBalances remote call, each row a name/value pair with an
 * index key. _VRPCHeader_() must run before prepareVRPC to bind the owning request and create the
 * Name, Value and key attributes. prepareVRPC then walks two parallel lists and adds one row per
 * header through the request's VRPCHeader member. A failure at any index stops the loop after
 * earlier rows have had applyUpdates called, and is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.GetBalances.Request.VRPCHeader;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

    public GetBalances_ _GetBalances;
    public StringAttribute Name;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute Value;

    public VRPCHeader_(VRPCRequest request, String name) {
        super(request, name);
    }

    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_() {
        try {
            _GetBalances = (GetBalances_) getRequest();

            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable th) {
            throw new VScriptRuntimeException("_VRPCHeader_", th);
        }
        return this;
    }

    public void prepareVRPC(MutableList headers, MutableList info) {
        try {
            // One row per header; the row key is the header's index
            for (int i = 0; i < headers.length(); i++) {
                // The lists pair by position and only headers bounds the loop, so extra info items
                // are ignored; for two headers the keys are "0" and "1".
                DataRow dataRow = _GetBalances.VRPCHeader.getNewRow();
                _GetBalances.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), dataRow);
                _GetBalances.VRPCHeader.Name.setStringValue(headers.getItem(i), dataRow);
                _GetBalances.VRPCHeader.Value.setStringValue(info.getItem(i), dataRow);
                dataRow.applyUpdates();
            }
        } catch (Throwable th) {
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
}
