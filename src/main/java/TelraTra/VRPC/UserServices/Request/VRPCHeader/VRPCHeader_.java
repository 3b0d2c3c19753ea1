/*
 * Writes name/value header pairs for a UserServices request as data rows. The initializer links
 * this object to its owning request and creates the Name, Value and key attributes. prepareVRPC
 * takes two parallel lists and adds one row per index, keyed by that index. The initializer must
 * run before prepareVRPC, which reaches the rows through the _UserServices link.
 */
package TelraTra.VRPC.UserServices.Request.VRPCHeader;

import TelraTra.VRPC.UserServices.UserServices_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {
//    Attributes
    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

//    Associations
    public UserServices_ _UserServices;

    public VRPCHeader_(VRPCRequest request, String pName) {
        super(request, pName);
    }

    public VRPCHeader_ _D_VRPCHeader_() { return this; }

//    Initializer
    public VRPCHeader_ _VRPCHeader_() {

        try {

//            Associations
            _UserServices = (UserServices_) getRequest();


//            Attributes
            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


            return this;

        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("_VRPCHeader_", v_Throwable_);
        }

    }


//    Methods
    public void prepareVRPC(MutableList headers, MutableList info) {
        try {

            // The length of headers alone sets the row count; info is read at the same index, so
            // it needs an item for every index of headers. An empty headers list adds no rows.
            for (int i = 0; i < headers.length(); i++) {

                DataRow row = _UserServices.VRPCHeader.getNewRow();
                // The key is the loop index as text. For example, headers [A, B] with info [x, y]
                // give rows "0"/A/x and "1"/B/y.
                _UserServices.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
                _UserServices.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
                _UserServices.VRPCHeader.Value.setStringValue(info.getItem(i), row);
                // Each row is applied inside the loop, so every pair is committed before the next
                // new row is taken.
                row.applyUpdates();

            }

        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("prepareVRPC", v_Throwable_);
        }
    }
}
