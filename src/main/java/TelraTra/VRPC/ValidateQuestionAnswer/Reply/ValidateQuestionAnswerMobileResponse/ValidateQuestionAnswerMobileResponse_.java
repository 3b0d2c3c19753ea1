/*
 * Reply object exposing two string attributes, UpdateDeviceRegistrationResponsePackage and
 * ValidateQuestionAnswerResponsePackage, plus v_vms_key_attr_, all bound to this object, with a
 * typed link to the ValidateQuestionAnswer_ request. Creation takes two steps: the constructor
 * hands the request and name to the superclass, then _ValidateQuestionAnswerMobileResponse_()
 * builds the fields.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerMobileResponse;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateQuestionAnswerMobileResponse_ extends VRPCOutputDataObject {

    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute UpdateDeviceRegistrationResponsePackage;
    public StringAttribute ValidateQuestionAnswerResponsePackage;
    public StringAttribute v_vms_key_attr_;

    public ValidateQuestionAnswerMobileResponse_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    /**
     * Returns this without building any attribute, so fields not yet set by the initializer below
     * remain null.
     */
    public ValidateQuestionAnswerMobileResponse_ _D_ValidateQuestionAnswerMobileResponse_() {
        return this;
    }


    public ValidateQuestionAnswerMobileResponse_ _ValidateQuestionAnswerMobileResponse_() {
        try {
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            // Each string passed here matches its Java field name, so keep the two in step when
            // renaming.
            this.UpdateDeviceRegistrationResponsePackage = new StringAttribute(this, "UpdateDeviceRegistrationResponsePackage");
            this.ValidateQuestionAnswerResponsePackage = new StringAttribute(this, "ValidateQuestionAnswerResponsePackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_ValidateQuestionAnswerMobileResponse_", e);
        }
        return this;
    }
}
