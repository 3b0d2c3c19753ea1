/*
 * Describes the package part of a delete-symbol-from-watch-list request, which carries the
 * request's arguments: an investor id held as a long, plus a watch list id and a symbol held as
 * strings. The initializer loads the owning request and creates the attributes. prepareVRPC then
 * adds one row through that request and fills it from three string arguments. Both steps wrap any
 * failure in a VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequestPackage;

import TelraTra.VRPC.DeleteSymbolFromWatchList.DeleteSymbolFromWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class DeleteSymbolFromWatchListRequestPackage_ extends VRPCInputDataObject {

    /**
     * Set only by the initializer; prepareVRPC dereferences it, so the initializer must run first.
     */
    public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList;
    /**
     * The only numeric attribute here; its string input is converted in prepareVRPC.
     */
    public LongAttribute InvestorId;
    public StringAttribute WatchListId;
    public StringAttribute WatchListSymbol;
    public StringAttribute v_vms_key_attr_;


    public DeleteSymbolFromWatchListRequestPackage_(VRPCRequest request, String alias) {
        super(request, alias);
    }
    //##############################DEFINE STRUCTURES#################################//

    public DeleteSymbolFromWatchListRequestPackage_ _D_DeleteSymbolFromWatchListRequestPackage_() {
        return this;
    }

    public DeleteSymbolFromWatchListRequestPackage_ _DeleteSymbolFromWatchListRequestPackage_() {
        try {
//Load References
            _DeleteSymbolFromWatchList = (DeleteSymbolFromWatchList_) getRequest();

//Initialize Elements
            InvestorId = new LongAttribute(this, "InvestorId");
            WatchListId = new StringAttribute(this, "WatchListId");
            WatchListSymbol = new StringAttribute(this, "WatchListSymbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_DeleteSymbolFromWatchListRequestPackage_", t);
        }
    }
//#####################################PREPARATION#################################################//

    public void prepareVRPC(String investorId, String watchListId, String watchListSymbol) {
        // All three values arrive as strings, and only investorId changes type before it is
        // stored.
        try {

            DataRow _DeleteSymbolFromWatchListRequestPackage_Row = this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestPackage.getNewRow();
            // Platform.createLong turns the investorId text into the long that InvestorId holds.
            // If that conversion throws, applyUpdates() is never reached for this row, and the
            // error surfaces from the catch as a prepareVRPC failure.
            this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestPackage.InvestorId.setLongValue(Platform.createLong(investorId, false), _DeleteSymbolFromWatchListRequestPackage_Row);
            this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestPackage.WatchListId.setStringValue(watchListId, _DeleteSymbolFromWatchListRequestPackage_Row);
            this._DeleteSymbolFromWatchList.DeleteSymbolFromWatchListRequestPackage.WatchListSymbol.setStringValue(watchListSymbol, _DeleteSymbolFromWatchListRequestPackage_Row);
            _DeleteSymbolFromWatchListRequestPackage_Row.applyUpdates();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
