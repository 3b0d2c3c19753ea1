/*
 * Reply object holding a string Message and a v_vms_key_attr_ attribute, bound to this object,
 * plus a typed link to the ValidateQuestionAnswer_ request. The constructor only passes the
 * request and name to the superclass, and _VRPCError_() must then be called to fill the fields.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.VRPCError;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

    /* try mapping back to incoming request */
    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

    public VRPCError_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public VRPCError_ _D_VRPCError_() {
        return this;
    }


    /**
     * Returns this, so the call can follow construction in one expression. A failed cast or
     * attribute creation is wrapped in a VScriptRuntimeException.
     */
    public VRPCError_ _VRPCError_() {
        try {
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.Message = new StringAttribute(this, "Message");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_VRPCError_", e);
        }
        return this;
    }
}
