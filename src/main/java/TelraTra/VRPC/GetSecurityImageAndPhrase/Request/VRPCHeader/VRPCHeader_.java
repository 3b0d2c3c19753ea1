/*
 * Turns two parallel lists into header rows for the security image and phrase call. Setup links
 * the GetSecurityImageAndPhrase_ parent and creates the Name, Value and key attributes.
 * prepareVRPC then adds one row per header to the parent's VRPCHeader object, so setup must run
 * before it.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Request.VRPCHeader;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;


    public VRPCHeader_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_() {
        try {
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_) getRequest();

            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_VRPCHeader_", t);
        }
    }

    public void prepareVRPC(MutableList headersList, MutableList infoList) {
        try {
            // The row count comes from headersList alone and values are matched by index, so
            // infoList should hold at least as many items. An empty headersList adds no rows. For
            // headers A, B and values x, y, the rows get keys "0" and "1" with the pairs A/x and
            // B/y.
            for(int i =0; i < headersList.length(); i++) {
                DataRow row = _GetSecurityImageAndPhrase.VRPCHeader.getNewRow();

                _GetSecurityImageAndPhrase.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
                _GetSecurityImageAndPhrase.VRPCHeader.Name.setStringValue(headersList.getItem(i), row);
                _GetSecurityImageAndPhrase.VRPCHeader.Value.setStringValue(infoList.getItem(i), row);

                // Each row is applied inside the loop, so if a later item fails, the earlier rows
                // stay applied.
                row.applyUpdates();
            }
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
