/*
 * Builds the question-and-answer rows of the ValidateQuestionAnswer request. The initializer links
 * the object to its request and creates the Answer, ID and key attributes. prepareVRPC then adds
 * two rows, one per question, and writes them through the request's SecurityQuestionAnswer field
 * rather than through this instance, so that field must be initialized first.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Request.SecurityQuestionAnswer;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class SecurityQuestionAnswer_ extends VRPCInputDataObject
{
  public StringAttribute Answer;
  public StringAttribute ID;
  public StringAttribute v_vms_key_attr_;

  public ValidateQuestionAnswer_ _ValidateQuestionAnswer;

  public SecurityQuestionAnswer_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public SecurityQuestionAnswer_ _D_SecurityQuestionAnswer_()
  {
    return this;
  }

  public SecurityQuestionAnswer_ _SecurityQuestionAnswer_()
  {
    try
    {
      // Must run before prepareVRPC, which dereferences this field; if prepareVRPC runs first, the
      // null access is caught there and rethrown as VScriptRuntimeException.
      _ValidateQuestionAnswer = (ValidateQuestionAnswer_)getRequest();

      this.Answer = new StringAttribute(this, "Answer");

      this.ID = new StringAttribute(this, "ID");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("_SecurityQuestionAnswer_", ex);
    }
  }

  /******************************************************************************
   * Method that sets the value read from the given variables into the attributes
   ******************************************************************************/
  public void prepareVRPC(String questionID1, String questionAnswer1, String questionID2, String questionAnswer2)
  {
    try
    {
      // Each question's ID and answer go into their own new row, and applyUpdates commits that row
      // before the next is started. The variable is reused for the second row only after the first
      // row has been applied, so both pairs reach the request as separate rows.
      DataRow row = _ValidateQuestionAnswer.SecurityQuestionAnswer.getNewRow();
      _ValidateQuestionAnswer.SecurityQuestionAnswer.ID              .setStringValue(questionID1, row);
      _ValidateQuestionAnswer.SecurityQuestionAnswer.Answer          .setStringValue(questionAnswer1, row);
      row.applyUpdates();

      row = _ValidateQuestionAnswer.SecurityQuestionAnswer.getNewRow();
      _ValidateQuestionAnswer.SecurityQuestionAnswer.ID              .setStringValue(questionID2, row);
      _ValidateQuestionAnswer.SecurityQuestionAnswer.Answer          .setStringValue(questionAnswer2, row);

      row.applyUpdates();
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("prepareVRPC", ex);
    }
  }

}
