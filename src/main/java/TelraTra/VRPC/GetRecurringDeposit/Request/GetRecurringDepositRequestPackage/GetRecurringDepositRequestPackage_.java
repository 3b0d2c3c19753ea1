/*
 * Builds the request-package input object for GetRecurringDeposit. Init casts the owning request
 * and creates the Account16, Number and v_vms_key_attr_ attributes. prepareVRPC(sAccountNumber)
 * then adds one row carrying the caller's account number. Init must run before prepareVRPC, since
 * prepareVRPC dereferences the request field that init sets.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequestPackage;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetRecurringDepositRequestPackage_ extends VRPCInputDataObject
{
  public GetRecurringDeposit_ _GetRecurringDeposit;

  public StringAttribute Account16, Number, v_vms_key_attr_;

  public GetRecurringDepositRequestPackage_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public GetRecurringDepositRequestPackage_ _D_GetRecurringDepositRequestPackage_()
  {
    return this;
  }

  public GetRecurringDepositRequestPackage_ _GetRecurringDepositRequestPackage_()
  {
    try
    {
      _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();
      Account16 = new StringAttribute(this, "Account16");
      Number = new StringAttribute(this, "Number");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("_GetRecurringDepositRequestPackage_", _t);
    }
  }

  /**
   * Adds exactly one row per call. For example, prepareVRPC("1234") stores "1234" in Number and
   * the fixed text "Account16" in the Account16 column, leaving v_vms_key_attr_ unset. Any error,
   * including a null request reference, surfaces as VScriptRuntimeException named prepareVRPC.
   */
  public void prepareVRPC(String sAccountNumber)
  {
    try
    {
      DataRow _drNew = _GetRecurringDeposit.GetRecurringDepositRequestPackage.getNewRow();
      _GetRecurringDeposit.GetRecurringDepositRequestPackage.Number.setStringValue(sAccountNumber, _drNew);
      _GetRecurringDeposit.GetRecurringDepositRequestPackage.Account16.setStringValue("Account16", _drNew);
      _drNew.applyUpdates();
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("prepareVRPC", _t);
    }
  }

}
