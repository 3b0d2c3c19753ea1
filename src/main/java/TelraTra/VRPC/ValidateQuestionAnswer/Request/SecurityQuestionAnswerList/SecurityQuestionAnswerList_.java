/*
 * Supplies the SecurityQuestionAnswerList input of the ValidateQuestionAnswer request as one row
 * holding a single string attribute and a key attribute. The underscore initializer sets the
 * request reference and the attributes. prepareVRPC writes through the request's
 * SecurityQuestionAnswerList field, so that field must be set up before the call.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Request.SecurityQuestionAnswerList;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class SecurityQuestionAnswerList_ extends VRPCInputDataObject
{
  public StringAttribute SecurityQuestionAnswer;
  public StringAttribute v_vms_key_attr_;

  public ValidateQuestionAnswer_ _ValidateQuestionAnswer;

  public SecurityQuestionAnswerList_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public SecurityQuestionAnswerList_ _D_SecurityQuestionAnswerList_()
  {
    return this;
  }

  public SecurityQuestionAnswerList_ _SecurityQuestionAnswerList_()
  {
    try
    {
      // Any failure here, including a request that is not a ValidateQuestionAnswer_, is rethrown
      // as VScriptRuntimeException tagged with the initializer's name.
      _ValidateQuestionAnswer = (ValidateQuestionAnswer_)getRequest();

      this.SecurityQuestionAnswer = new StringAttribute(this, "SecurityQuestionAnswer");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("_SecurityQuestionAnswerList_", ex);
    }
  }

  /******************************************************************************
   * Method that sets a placeholder value into the attribute
   ******************************************************************************/
  public void prepareVRPC()
  {
    try
    {
      // Each call creates and applies a fresh row with the same fixed value; nothing here clears
      // rows added by earlier calls.
      DataRow row = _ValidateQuestionAnswer.SecurityQuestionAnswerList.getNewRow();
      _ValidateQuestionAnswer.SecurityQuestionAnswerList.SecurityQuestionAnswer.setStringValue("_", row);
      row.applyUpdates();
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("prepareVRPC", ex);
    }
  }

}
