/*
 * Describes the body part of a delete-symbol-from-watch-list request as a VRPC input data object
 * with string attributes, and fills in one row of it before the request is sent. The initializer
 * finds the owning request through getRequest(), and prepareVRPC writes through that reference. So
 * _DeleteSymbolFromWatchListRequestBody_() has to run before prepareVRPC.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequestBody;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteSymbolFromWatchListRequestBody_ extends VRPCInputDataObject {

    /**
     * Owning request, set by the initializer from getRequest(); it is null until then, so a
     * prepareVRPC call made earlier fails and is rethrown as a VScriptRuntimeException.
     */
    public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
    public StringAttribute DeleteSymbolFromWatchListMobileRequest;
    public StringAttribute v_vms_key_attr_;


    public DeleteSymbolFromWatchListRequestBody_(VRPCRequest request, String alias) {
        super(request, alias);
    }
    //##############################DEFINE STRUCTURES#################################//

    public DeleteSymbolFromWatchListRequestBody_ _D_DeleteSymbolFromWatchListRequestBody_() {
        return this;
    }

    public DeleteSymbolFromWatchListRequestBody_ _DeleteSymbolFromWatchListRequestBody_() {
        try {
//Load References
            _DeleteSymbolFromWatchList = (DeleteSymbolFromWatchList_) getRequest();

//Initialize Elements
            DeleteSymbolFromWatchListMobileRequest = new StringAttribute(this, "DeleteSymbolFromWatchListMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_DeleteSymbolFromWatchListRequestBody_", t);
        }
    }
//#####################################PREPARATION#################################################//

    public void prepareVRPC() {
        try {

            // Adds a new row through the parent request's body member and sets its
            // DeleteSymbolFromWatchListMobileRequest attribute to the fixed text given here;
            // applyUpdates() is called on the row only after the value is set.
            DataRow _DeleteSymbolFromWatchListRequestBody_Row = this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestBody.getNewRow();
            this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestBody.DeleteSymbolFromWatchListMobileRequest.setStringValue("DeleteSymbolFromWatchListMobileRequest", _DeleteSymbolFromWatchListRequestBody_Row);
            _DeleteSymbolFromWatchListRequestBody_Row.applyUpdates();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
