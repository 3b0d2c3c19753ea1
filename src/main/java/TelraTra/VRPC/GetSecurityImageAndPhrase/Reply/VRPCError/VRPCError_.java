/*
 * Describes the error reply of this call as an output data object carrying a Message string, the
 * v_vms_key_attr_ string and a typed link to the parent request. Like its sibling reply objects,
 * it is built in two steps, constructor then _VRPCError_, and its fields are null in between.
 */
package TelraTra.VRPC.GetSecurityImageAndPhrase.Reply.VRPCError;

import TelraTra.VRPC.GetSecurityImageAndPhrase.GetSecurityImageAndPhrase_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
    public StringAttribute Message;

    public GetSecurityImageAndPhrase_ _GetSecurityImageAndPhrase;

    public StringAttribute v_vms_key_attr_;

    public VRPCError_(VRPCRequest parent, String name) {
        super(parent, name);
    }

    public VRPCError_ _D_VRPCError_() {
        return this;
    }

    public VRPCError_ _VRPCError_(){
        try {
            // Any failure in this block, including a failed cast, is rethrown as
            // VScriptRuntimeException labelled with this method's name.
            _GetSecurityImageAndPhrase = (GetSecurityImageAndPhrase_)getRequest();
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e){
            throw new VScriptRuntimeException("_VRPCError_", e);
        }
    }
}
