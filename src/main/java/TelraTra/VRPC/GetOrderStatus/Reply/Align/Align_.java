/*
 * Reply row type for the GetOrderStatus request, holding a Value string and the v_vms_key_attr_
 * key string. _Align_ must run before either field is read. It links the owning request and
 * creates both attributes, and rethrows any failure as a VScriptRuntimeException tagged "_Align_".
 * _D_Align_ has nothing to release and just returns this.
 */
package TelraTra.VRPC.GetOrderStatus.Reply.Align;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Align_ extends VRPCOutputDataObject {
    public Align_ _D_Align_() {
        return this;
    }

    public Align_ _Align_() {
        try {
            // If the request is of another type, this cast throws, and the catch below wraps the
            // error.
            _GetOrderStatus = (TelraTra.VRPC.GetOrderStatus.GetOrderStatus_) getRequest();
            Value = new StringAttribute(this, "Value");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e_Align_37) {
            throw new VScriptRuntimeException("_Align_", e_Align_37);
        }
    }

    public Align_(VRPCRequest request, String instanceName) {
        super(request, instanceName);
    }

    public StringAttribute Value;

    public StringAttribute v_vms_key_attr_;

    public GetOrderStatus_ _GetOrderStatus;
}
