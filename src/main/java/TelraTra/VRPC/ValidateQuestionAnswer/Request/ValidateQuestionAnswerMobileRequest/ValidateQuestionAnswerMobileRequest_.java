/*
 * Supplies the top-level ValidateQuestionAnswerMobileRequest input of the ValidateQuestionAnswer
 * request, with an Action string, two package attributes and a key attribute. The underscore
 * initializer first links the object to its request and creates those attributes. After that,
 * prepareVRPC writes one row through the request's ValidateQuestionAnswerMobileRequest field.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerMobileRequest;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ValidateQuestionAnswerMobileRequest_ extends VRPCInputDataObject
{
  public StringAttribute Action;
  public StringAttribute UpdateDeviceRegistrationRequestPackage;
  public StringAttribute ValidateQuestionAnswerRequestPackage;
  public StringAttribute v_vms_key_attr_;

  public ValidateQuestionAnswer_ _ValidateQuestionAnswer;

  public ValidateQuestionAnswerMobileRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public ValidateQuestionAnswerMobileRequest_ _D_ValidateQuestionAnswerMobileRequest_()
  {
    return this;
  }

  /**
   * Builds the attributes in place and returns this, so the result can be used directly. The cast
   * of getRequest() ties the object to a ValidateQuestionAnswer_ request, and any error, including
   * a failed cast, is rethrown as VScriptRuntimeException carrying this method's name.
   */
  public ValidateQuestionAnswerMobileRequest_ _ValidateQuestionAnswerMobileRequest_()
  {
    try
    {
      _ValidateQuestionAnswer = (ValidateQuestionAnswer_)getRequest();

      this.Action = new StringAttribute(this, "Action");

      this.UpdateDeviceRegistrationRequestPackage = new StringAttribute(this, "UpdateDeviceRegistrationRequestPackage");

      this.ValidateQuestionAnswerRequestPackage = new StringAttribute(this, "ValidateQuestionAnswerRequestPackage");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("_ValidateQuestionAnswerMobileRequest_", ex);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      DataRow row = _ValidateQuestionAnswer.ValidateQuestionAnswerMobileRequest.getNewRow();
      _ValidateQuestionAnswer.ValidateQuestionAnswerMobileRequest.Action.setStringValue("", row);
      // The package attribute is given the literal text of its own name. Action and this attribute
      // are the only values written to the row before it is applied.
      _ValidateQuestionAnswer.ValidateQuestionAnswerMobileRequest.ValidateQuestionAnswerRequestPackage.setStringValue("ValidateQuestionAnswerRequestPackage", row);
      row.applyUpdates();
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("prepareVRPC", ex);
    }
  }

}
