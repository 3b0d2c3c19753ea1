package TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequest;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * The default implementation for the class ValidateQuestionAnswerRequest_.
 * Adds Input attributes to ValidateQuestionAnswerRequest_ of VRPC ValidateQuestionAnswer_.
 */
public class ValidateQuestionAnswerRequest_
    extends VRPCInputDataObject {

/* ##############  Common Member Declarations  ################## */

  /** The parent request of type ValidateQuestionAnswer_. */
  public ValidateQuestionAnswer_  _ValidateQuestionAnswer;

/* ##############  End Common Member Declarations  ################## */

  /** Input Attribute ValidateQuestionAnswerRequest. */
  public StringAttribute ValidateQuestionAnswerRequest;

  /** Input Attribute v_vms_key_attr_. */
  public StringAttribute v_vms_key_attr_;



  /**
   * Constructor for the class ValidateQuestionAnswerRequest_.
   */
  public ValidateQuestionAnswerRequest_(VRPCRequest request, String name) {
    super(request, name);
  }

/* ##############  Common Functions  ################## */

  /**
   * Get this instance
   */
  public ValidateQuestionAnswerRequest_ _D_ValidateQuestionAnswerRequest_ () {
    return this;
  }

  /**
   * Initializer for the members of the class ValidateQuestionAnswerRequest_
   */
  public ValidateQuestionAnswerRequest_ _ValidateQuestionAnswerRequest_() {
    try {
      // The cast binds this object to a ValidateQuestionAnswer_ parent. If getRequest returns any
      // other type, the failure is rethrown below as a VScriptRuntimeException.
      _ValidateQuestionAnswer =  (ValidateQuestionAnswer_) getRequest();
      this.ValidateQuestionAnswerRequest = new StringAttribute(this, "ValidateQuestionAnswerRequest");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable e) {
      // Any Throwable, including Errors, leaves this method as a VScriptRuntimeException tagged
      // with the method name.
      throw new VScriptRuntimeException("_ValidateQuestionAnswerRequest_", e);
    }
  }

/* ##############  End Common Functions  ################## */



  /**
   * Adds a new row with this object's input values to the parent request.
   */
  public void prepareVRPC() {
    try {
      // This needs the initializer to have run first, because _ValidateQuestionAnswer is only set
      // there. The row goes to the parent's ValidateQuestionAnswerRequest_ member, which may be a
      // different object from this one.
      DataRow adr_ = this._ValidateQuestionAnswer.ValidateQuestionAnswerRequest_.getNewRow();
      // The fixed string "_" is written here, not any value held by this object's attributes.
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequest_.ValidateQuestionAnswerRequest.setStringValue("_", adr_);
      // applyUpdates comes after every set call, so the row is applied with all its values in
      // place.
      adr_.applyUpdates();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
