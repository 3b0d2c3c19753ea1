/*
 * Reply object with a string attribute ValidateQuestionAnswerMobileResponse and v_vms_key_attr_,
 * each bound to this object, plus a typed link to the ValidateQuestionAnswer_ request. The
 * constructor sets none of them; _ValidateQuestionAnswerResponseBody_() assigns the link and then
 * creates both attributes, in that order.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponseBody;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateQuestionAnswerResponseBody_ extends VRPCOutputDataObject {

    /* try mapping back to incoming request */
    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute ValidateQuestionAnswerMobileResponse;
    public StringAttribute v_vms_key_attr_;

    public ValidateQuestionAnswerResponseBody_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    /**
     * Returns this with no side effects, so it does not stand in for the initializer below.
     */
    public ValidateQuestionAnswerResponseBody_ _D_ValidateQuestionAnswerResponseBody_() {
        return this;
    }


    public ValidateQuestionAnswerResponseBody_ _ValidateQuestionAnswerResponseBody_() {
        try {
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.ValidateQuestionAnswerMobileResponse = new StringAttribute(this, "ValidateQuestionAnswerMobileResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            // Any Throwable, errors included, is wrapped, so callers see only a
            // VScriptRuntimeException carrying this method's name and the original cause.
            throw new VScriptRuntimeException("_ValidateQuestionAnswerResponseBody_", e);
        }
        return this;
    }
}
