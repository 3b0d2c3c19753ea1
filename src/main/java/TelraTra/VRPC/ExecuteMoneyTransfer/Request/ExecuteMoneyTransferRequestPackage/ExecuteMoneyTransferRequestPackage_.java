/*
 * Fills the ExecuteMoneyTransferRequestPackage input of an ExecuteMoneyTransfer call with a
 * package name and a validate-only flag. The initializer binds this object to its owning request
 * and creates one string and one boolean attribute. prepareVRPC picks the package name from two
 * direction flags. It then writes that name, together with the flag, into one new row of the
 * request's ExecuteMoneyTransferRequestPackage member. The initializer has to run first, because
 * prepareVRPC dereferences the request reference it sets.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ExecuteMoneyTransferRequestPackage;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class ExecuteMoneyTransferRequestPackage_ extends VRPCInputDataObject
{
  public ExecuteMoneyTransferRequestPackage_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public ExecuteMoneyTransferRequestPackage_ _D_ExecuteMoneyTransferRequestPackage_()
  {
    return this;
  }

  public com.telrebex.clientvdsc.application.datasource.StringAttribute MoneyTransferPackage;
  public com.telrebex.clientvdsc.application.datasource.BooleanAttribute ValidateOnly;
  public ExecuteMoneyTransferRequestPackage_ _ExecuteMoneyTransferRequestPackage_()
  {
    try
    {
      _ExecuteMoneyTransfer = (ExecuteMoneyTransfer_)getRequest();
      MoneyTransferPackage = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "MoneyTransferPackage");
      ValidateOnly = new com.telrebex.clientvdsc.application.datasource.BooleanAttribute(this, "ValidateOnly");
      v_vms_key_attr_ = new com.telrebex.clientvdsc.application.datasource.StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_ExecuteMoneyTransferRequestPackage_", e);
    }
  }

  public TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  public void prepareVRPC(boolean bValidateOnly, boolean bIncoming, boolean bRetirement)
  {
    try
    {
      DataRow row = _ExecuteMoneyTransfer.ExecuteMoneyTransferRequestPackage.getNewRow();
      String strMoneyTransferPackage;
      // There are three outcomes. Incoming with retirement gives ContributionMoneyTransferPackage,
      // incoming without retirement gives DepositMoneyTransferPackage, and any outgoing call gives
      // WithdrawalMoneyTransferPackage. So bRetirement is ignored when bIncoming is false: for
      // example, (false, true) still yields the withdrawal name.
      if(bIncoming)
      {
        if(bRetirement)
        {
          strMoneyTransferPackage = "ContributionMoneyTransferPackage";
        }
        else
        {
          strMoneyTransferPackage = "DepositMoneyTransferPackage";
        }
      }
      else
      {
        strMoneyTransferPackage = "WithdrawalMoneyTransferPackage";
      }
      _ExecuteMoneyTransfer.ExecuteMoneyTransferRequestPackage.MoneyTransferPackage.setStringValue(strMoneyTransferPackage, row);
      // The primitive flag is converted by Platform.createBoolean before it is passed to
      // setBooleanValue, and it is stored whichever package name was chosen.
      _ExecuteMoneyTransfer.ExecuteMoneyTransferRequestPackage.ValidateOnly.setBooleanValue(Platform.createBoolean(bValidateOnly), row);
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }
}
