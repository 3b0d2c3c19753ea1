/*
 * Reply object holding a string Value and a v_vms_key_attr_ attribute, each bound to this object,
 * plus a typed link back to the ValidateQuestionAnswer_ request. The fields stay null after
 * construction until _EnrollmentStatus_() runs.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.EnrollmentStatus;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class EnrollmentStatus_ extends VRPCOutputDataObject {

    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    public EnrollmentStatus_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public EnrollmentStatus_ _D_EnrollmentStatus_() {
        return this;
    }


    public EnrollmentStatus_ _EnrollmentStatus_() {
        // If getRequest() is not a ValidateQuestionAnswer_, the cast throws a ClassCastException.
        // That, or any other failure here, is rethrown as a VScriptRuntimeException named after
        // this method.
        try {
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_EnrollmentStatus_", e);
        }
        return this;
    }
}
