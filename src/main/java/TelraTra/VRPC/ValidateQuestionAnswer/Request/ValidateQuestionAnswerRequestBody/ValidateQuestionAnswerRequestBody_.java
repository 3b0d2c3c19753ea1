package TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequestBody;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * The default implementation for the class ValidateQuestionAnswerRequestBody_.
 * Adds Input attributes to ValidateQuestionAnswerRequestBody of VRPC ValidateQuestionAnswer_.
 */
public class ValidateQuestionAnswerRequestBody_
    extends VRPCInputDataObject {

/* ##############  Common Member Declarations  ################## */

  /** The parent request of type ValidateQuestionAnswer_. */
  public ValidateQuestionAnswer_  _ValidateQuestionAnswer;

/* ##############  End Common Member Declarations  ################## */

  /** Input Attribute ValidateQuestionAnswerMobileRequest. */
  public StringAttribute ValidateQuestionAnswerMobileRequest;

  /** Input Attribute v_vms_key_attr_. */
  public StringAttribute v_vms_key_attr_;



  /**
   * Constructor for the class ValidateQuestionAnswerRequestBody_.
   */
  public ValidateQuestionAnswerRequestBody_(VRPCRequest request, String name) {
    super(request, name);
  }

/* ##############  Common Functions  ################## */

  /**
   * Get this instance
   */
  public ValidateQuestionAnswerRequestBody_ _D_ValidateQuestionAnswerRequestBody_ () {
    return this;
  }

  /**
   * Initializer for the members of the class ValidateQuestionAnswerRequestBody_
   */
  public ValidateQuestionAnswerRequestBody_ _ValidateQuestionAnswerRequestBody_() {
    try {
      // The cast binds this object to a ValidateQuestionAnswer_ parent. If getRequest returns any
      // other type, the failure is rethrown below as a VScriptRuntimeException.
      _ValidateQuestionAnswer =  (ValidateQuestionAnswer_) getRequest();
      this.ValidateQuestionAnswerMobileRequest = new StringAttribute(this, "ValidateQuestionAnswerMobileRequest");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable e) {
      // Any Throwable, including Errors, leaves this method as a VScriptRuntimeException tagged
      // with the method name.
      throw new VScriptRuntimeException("_ValidateQuestionAnswerRequestBody_", e);
    }
  }

/* ##############  End Common Functions  ################## */



  /**
   * Adds a new row with this object's input values to the parent request.
   */
  public void prepareVRPC() {
    try {
      // This needs the initializer to have run first, because _ValidateQuestionAnswer is only set
      // there. The row goes to the parent's ValidateQuestionAnswerRequestBody member, which may be
      // a different object from this one.
      DataRow adr_ = this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestBody.getNewRow();
      // The value stored is the literal text "ValidateQuestionAnswerMobileRequest", the same as
      // the attribute's own name.
      this._ValidateQuestionAnswer.ValidateQuestionAnswerRequestBody.ValidateQuestionAnswerMobileRequest.setStringValue("ValidateQuestionAnswerMobileRequest", adr_);
      // applyUpdates comes after the set call, so the row is applied with its value in place.
      adr_.applyUpdates();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
