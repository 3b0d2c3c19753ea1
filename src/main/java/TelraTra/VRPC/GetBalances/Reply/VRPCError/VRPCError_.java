/*
 * Holds a Message string attribute and a key attribute for the error node of a balances reply. The
 * constructor leaves the fields null. _VRPCError_ fills them and returns this.
 */
package TelraTra.VRPC.GetBalances.Reply.VRPCError;

import TelraTra.VRPC.GetBalances.GetBalances_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
    public GetBalances_ _GetBalances;
    public StringAttribute Message;
    // VMS
    public StringAttribute v_vms_key_attr_;

    public VRPCError_(com.telrebex.application.toolkit.bl.vrpc.VRPCRequest request, String node) {
        super(request, node);
    }

    public VRPCError_ _D_VRPCError_() {
        return this;
    }


    /**
     * If getRequest() is not a GetBalances_ or attribute creation fails, the error is rethrown as
     * a VScriptRuntimeException named _VRPCError_.
     */
    public VRPCError_ _VRPCError_() {
        try {

            _GetBalances = (GetBalances_) getRequest();
            Message = new StringAttribute(this, "Message");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_VRPCError_", t);
        }
    }
}
