/*
 * Holds the error Message of a GetChart reply as one string attribute, plus v_vms_key_attr_.
 * _VRPCError_ must be called after construction before Message can be read.
 */
package TelraTra.VRPC.GetChart.Reply.VRPCError;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

    public VRPCError_(VRPCRequest request, String name) {
        super(request, name);
    }

    public VRPCError_ _D_VRPCError_() {
        return this;
    }

    public GetChart_ _GetChart;

    public StringAttribute Message;

    public StringAttribute v_vms_key_attr_;

    /**
     * Casts the request, builds both attributes and returns this. Any Throwable surfaces as a
     * VScriptRuntimeException tagged _VRPCError_.
     */
    public VRPCError_ _VRPCError_() {
        try {
            _GetChart = (GetChart_)getRequest();
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e) {
            throw new VScriptRuntimeException("_VRPCError_", e);
        }
    }
}
