/*
 * Reply object with one string attribute, ValidateQuestionAnswerResponse, and v_vms_key_attr_,
 * both bound to this object, plus a typed link to the ValidateQuestionAnswer_ request. The fields
 * are null after the constructor and are set only by _ValidateQuestionAnswerResponse_(), which
 * returns this for chaining.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponse;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateQuestionAnswerResponse_ extends VRPCOutputDataObject {

    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute ValidateQuestionAnswerResponse;
    public StringAttribute v_vms_key_attr_;

    public ValidateQuestionAnswerResponse_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public ValidateQuestionAnswerResponse_ _D_ValidateQuestionAnswerResponse_() {
        return this;
    }


    public ValidateQuestionAnswerResponse_ _ValidateQuestionAnswerResponse_() {
        try {
            // If getRequest() returns something other than a ValidateQuestionAnswer_, the cast
            // throws before any attribute exists, and the catch rethrows it as a
            // VScriptRuntimeException naming this method.
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.ValidateQuestionAnswerResponse = new StringAttribute(this, "ValidateQuestionAnswerResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_ValidateQuestionAnswerResponse_", e);
        }
        return this;
    }
}
