/*
 * Reply object holding a string Value and a v_vms_key_attr_ attribute, both bound to this object,
 * with a typed link to the ValidateQuestionAnswer_ request. Construct it first, then call
 * _ErrorLevel_() to fill the fields.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ErrorLevel;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ extends VRPCOutputDataObject {

    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    public ErrorLevel_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    /**
     * Returns this unchanged. Unlike _ErrorLevel_(), it creates no attributes, so fields that are
     * still null stay null.
     */
    public ErrorLevel_ _D_ErrorLevel_() {
        return this;
    }


    public ErrorLevel_ _ErrorLevel_() {
        try {
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_ErrorLevel_", e);
        }
        return this;
    }
}
