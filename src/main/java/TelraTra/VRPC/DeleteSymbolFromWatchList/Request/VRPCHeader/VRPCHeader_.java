/*
 * Describes the header part of a delete-symbol-from-watch-list request as rows of name and value
 * strings. After the initializer loads the owning request and creates the attributes, prepareVRPC
 * turns two parallel lists into one row per header. Each row is keyed by its position in the
 * lists.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Request.VRPCHeader;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

    public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
    public StringAttribute Name;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;


    public VRPCHeader_(VRPCRequest request, String alias) {
        super(request, alias);
    }
    //##############################DEFINE STRUCTURES#################################//

    public VRPCHeader_ _D_VRPCHeader_() {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_() {
        try {
//Load References
            _DeleteSymbolFromWatchList = (DeleteSymbolFromWatchList_) getRequest();

//Initialize Elements
            Name = new StringAttribute(this, "Name");
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_VRPCHeader_", t);
        }
    }
//#####################################PREPARATION#################################################//

    public void prepareVRPC(MutableList deviceHeaders, MutableList deviceInfo) {
        try {

            // deviceHeaders sets the row count, and deviceInfo is read at the same index. Items in
            // deviceInfo beyond the header count are therefore ignored, and each value pairs with
            // the header at its position.
            for (int i = 0; i < deviceHeaders.length(); i++) {
                DataRow _VRPCHeader_Row = this._DeleteSymbolFromWatchList.VRPCHeader.getNewRow();
                // The key is the loop index as text, so rows are keyed "0", "1" and so on. For
                // headers A and B with values x and y this yields rows (0, A, x) and (1, B, y);
                // with an empty deviceHeaders list no row is added.
                this._DeleteSymbolFromWatchList.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), _VRPCHeader_Row);
                this._DeleteSymbolFromWatchList.VRPCHeader.Name.setStringValue(deviceHeaders.getItem(i), _VRPCHeader_Row);
                this._DeleteSymbolFromWatchList.VRPCHeader.Value.setStringValue(deviceInfo.getItem(i), _VRPCHeader_Row);
                _VRPCHeader_Row.applyUpdates();
            }
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
