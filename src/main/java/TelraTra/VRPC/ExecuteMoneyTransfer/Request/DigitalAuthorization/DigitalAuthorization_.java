/*
 * Fills the DigitalAuthorization input of an ExecuteMoneyTransfer call with a signature string.
 * The initializer binds this object to its owning request and creates its attributes. prepareVRPC
 * then writes one new row through the request's own DigitalAuthorization member, not through this
 * object's fields. The initializer must run first, because the request reference stays null until
 * then.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.DigitalAuthorization;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DigitalAuthorization_ extends VRPCInputDataObject
{
  public DigitalAuthorization_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  /**
   * Returns this without binding the request or creating attributes, so every field is still null
   * afterwards.
   */
  public DigitalAuthorization_ _D_DigitalAuthorization_()
  {
    return this;
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute DigitalSignature;
  public DigitalAuthorization_ _DigitalAuthorization_()
  {
    try
    {
      // Throws ClassCastException if the owning request is not an ExecuteMoneyTransfer_, which
      // surfaces as a VScriptRuntimeException tagged with this method's name.
      _ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
      DigitalSignature = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "DigitalSignature");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_DigitalAuthorization_", e);
    }
  }

  public TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public void prepareVRPC(String digitalAuthorization)
  {
    try
    {
      DataRow row = _ExecuteMoneyTransfer.DigitalAuthorization.getNewRow();
      _ExecuteMoneyTransfer.DigitalAuthorization.DigitalSignature.setStringValue(digitalAuthorization, row);
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }
}
