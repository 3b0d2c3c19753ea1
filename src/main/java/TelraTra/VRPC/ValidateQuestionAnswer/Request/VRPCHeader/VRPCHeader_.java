/*
 * Fills the VRPCHeader input of the ValidateQuestionAnswer request with name/value pairs. The
 * initializer binds the object to its request and creates the Name, Value and key attributes.
 * prepareVRPC then walks two parallel lists and writes one header row per entry through the
 * request's VRPCHeader field.
 */
package TelraTra.VRPC.ValidateQuestionAnswer.Request.VRPCHeader;

import TelraTra.VRPC.ValidateQuestionAnswer.ValidateQuestionAnswer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
  public StringAttribute Name;
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;

  public ValidateQuestionAnswer_ _ValidateQuestionAnswer;

  public VRPCHeader_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public VRPCHeader_ _D_VRPCHeader_()
  {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_()
  {
    try
    {
      _ValidateQuestionAnswer = (ValidateQuestionAnswer_)getRequest();

      this.Name = new StringAttribute(this, "Name");

      this.Value = new StringAttribute(this, "Value");

      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("_VRPCHeader_", ex);
    }
  }

  /**
   * headers and info are read at the same index, so info needs at least as many items as headers.
   * The row count comes from headers alone, and an empty headers list adds no rows.
   */
  public void prepareVRPC(MutableList headers, MutableList info)
  {
    try
    {
      for (int i = 0; i < headers.length(); i++)
      {
        DataRow row = _ValidateQuestionAnswer.VRPCHeader.getNewRow();
        // The key is the loop index turned into text by Platform.toString. With two headers, the
        // rows get keys "0" and "1", names from headers items 0 and 1, and values from info items
        // 0 and 1.
        _ValidateQuestionAnswer.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
        _ValidateQuestionAnswer.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
        _ValidateQuestionAnswer.VRPCHeader.Value.setStringValue(info.getItem(i), row);
        row.applyUpdates();
      }
    }
    catch (Throwable ex)
    {
      throw new VScriptRuntimeException("prepareVRPC", ex);
    }
  }

}
