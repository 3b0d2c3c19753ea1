/*
 * Declares the reply-side data object of the ValidateQuestionAnswer call, with attributes for an
 * enrollment status, an error result, a validity flag and a key. The constructor only passes the
 * request and name to the superclass, so every attribute field stays null until the underscore
 * initializer creates it.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponsePackage;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateQuestionAnswerResponsePackage_ extends VRPCOutputDataObject
{
  public StringAttribute EnrollmentStatus;
  public StringAttribute ErrorResult;
  public BooleanAttribute IsValid;
  public StringAttribute v_vms_key_attr_;

  /**
   * Set by casting getRequest() in the initializer; a request of any other type makes the cast
   * fail, and that failure is rethrown wrapped in VScriptRuntimeException.
   */
  public ValidateQuestionAnswer_ _ValidateQuestionAnswer;

  public ValidateQuestionAnswerResponsePackage_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Returns the object as it stands, without creating any attribute or setting the request
   * reference.
   */
  public ValidateQuestionAnswerResponsePackage_ _D_ValidateQuestionAnswerResponsePackage_()
  {
    return this;
  }

  public ValidateQuestionAnswerResponsePackage_ _ValidateQuestionAnswerResponsePackage_()
  {
    try
    {
      _ValidateQuestionAnswer = (ValidateQuestionAnswer_)getRequest();

      this.EnrollmentStatus = new StringAttribute(this, "EnrollmentStatus");

      this.ErrorResult = new StringAttribute(this, "ErrorResult");

      this.IsValid = new BooleanAttribute(this, "IsValid");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("_ValidateQuestionAnswerResponsePackage_", ex);
    }
  }

}
