/*
 * Fills the request-body input object of the GetRecurringDeposit request. An init method binds it
 * to its owning request and creates its string attributes. prepareVRPC then adds one row whose
 * GetRecurringDepositMobileRequest column holds that same fixed text. The owning request has to
 * call the init method before prepareVRPC, because prepareVRPC reaches the row set through the
 * _GetRecurringDeposit field, which only init assigns.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequestBody;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetRecurringDepositRequestBody_ extends VRPCInputDataObject
{
  /**
   * Owning request, cast from getRequest() during init; it stays null until the init method runs.
   */
  public GetRecurringDeposit_ _GetRecurringDeposit;

  public StringAttribute GetRecurringDepositMobileRequest, v_vms_key_attr_;

  public GetRecurringDepositRequestBody_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public GetRecurringDepositRequestBody_ _D_GetRecurringDepositRequestBody_()
  {
    return this;
  }

  /**
   * Second construction step. The constructor only hands request and name to the superclass, so
   * the fields stay null until this runs. Any failure here, including a failed cast of the
   * request, is rethrown as VScriptRuntimeException tagged with this method's name.
   */
  public GetRecurringDepositRequestBody_ _GetRecurringDepositRequestBody_()
  {
    try
    {
      _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();
      GetRecurringDepositMobileRequest = new StringAttribute(this, "GetRecurringDepositMobileRequest");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("_GetRecurringDepositRequestBody_", _t);
    }
  }

  public void prepareVRPC()
  {
    try
    {
      // The row set is reached through the owning request's GetRecurringDepositRequestBody field
      // rather than through this, so that field must already be set on the request.
      DataRow _drNew = _GetRecurringDeposit.GetRecurringDepositRequestBody.getNewRow();
      _GetRecurringDeposit.GetRecurringDepositRequestBody.GetRecurringDepositMobileRequest.setStringValue("GetRecurringDepositMobileRequest", _drNew);
      _drNew.applyUpdates();
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("prepareVRPC", _t);
    }
  }

}
