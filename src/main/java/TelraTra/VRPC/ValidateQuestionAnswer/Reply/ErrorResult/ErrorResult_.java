/*
 * Reply object with four string attributes (Behavior, FieldName, Level and Message) plus
 * v_vms_key_attr_, each registered against this object under its field's name, and a typed link to
 * the ValidateQuestionAnswer_ request. All of them are assigned in _ErrorResult_(), not in the
 * constructor, so that method must run before any field is read.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ErrorResult;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject {

    public ValidateQuestionAnswer_ _ValidateQuestionAnswer;
    public StringAttribute Behavior;
    public StringAttribute FieldName;
    public StringAttribute Level;
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

    public ErrorResult_(VRPCRequest vrpcRequest, String name) {
        super(vrpcRequest, name);
    }

    public ErrorResult_ _D_ErrorResult_() {
        return this;
    }


    public ErrorResult_ _ErrorResult_() {
        try {
            // The cast runs first. If it fails, no attribute is created and the error surfaces as
            // a VScriptRuntimeException tagged with this method's name.
            this._ValidateQuestionAnswer = (ValidateQuestionAnswer_) this.getRequest();
            this.Behavior = new StringAttribute(this, "Behavior");
            this.FieldName = new StringAttribute(this, "FieldName");
            this.Level = new StringAttribute(this, "Level");
            this.Message = new StringAttribute(this, "Message");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch(Throwable e) {
            throw new VScriptRuntimeException("_ErrorResult_", e);
        }
        return this;
    }
}
