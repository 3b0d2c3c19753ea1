/*
 * Holds an Items string attribute and a key attribute for the detail list of a balances reply,
 * tied to the GetBalances_ request that owns it. The constructor only passes the request and node
 * on, so the fields stay null until _DetailList_ runs.
 */
package TelraTra.VRPC.GetBalances.Reply.DetailList;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailList_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute Items;
    // VMS
    public StringAttribute v_vms_key_attr_;


    public DetailList_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public DetailList_ _D_DetailList_() {
        return this;
    }


    /**
     * Any failure, such as a request that is not a GetBalances_, comes back as a
     * VScriptRuntimeException named _DetailList_.
     */
    public DetailList_ _DetailList_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            Items = new StringAttribute(this, "Items");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_DetailList_", t);
        }
    }
}
