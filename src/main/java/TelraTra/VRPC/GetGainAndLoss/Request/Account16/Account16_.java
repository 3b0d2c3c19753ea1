/*
 * Builds the Account16 input object of a GetGainAndLoss request and fills a new row with account
 * number, office and account type. _Account16_() must follow construction to link the owning
 * request and create the four attributes; prepareVRPC then reaches back through that request to
 * add and apply the row.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.Account16;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{

  public GetGainAndLoss_ _GetGainAndLoss;
  public StringAttribute AccountNumber;
  public StringAttribute AccountType;
  public StringAttribute Office;
  public StringAttribute v_vms_key_attr_;

  public Account16_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public Account16_ _D_Account16_()
  {
    return this;
  }

  /**
   * Any failure, such as getRequest() not being a GetGainAndLoss_, is rethrown as a
   * VScriptRuntimeException named after this method.
   */
  public Account16_ _Account16_()
  {
    try
    {
      _GetGainAndLoss = (GetGainAndLoss_)getRequest();
      AccountNumber = new StringAttribute(this, "AccountNumber");
      AccountType = new StringAttribute(this, "AccountType");
      Office = new StringAttribute(this, "Office");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_Account16_", throwable);
    }
  }

  public void prepareVRPC(String _ParAccountNumber, String _ParOffice, String _ParAccountType)
  {
    try
    {
      // Writes through the request's Account16 member, not this object's own attributes; if
      // _GetGainAndLoss is still null the failure is wrapped below.
      DataRow datarow = _GetGainAndLoss.Account16.getNewRow();
      _GetGainAndLoss.Account16.AccountNumber.setStringValue(_ParAccountNumber, datarow);
      _GetGainAndLoss.Account16.Office.setStringValue(_ParOffice, datarow);
      _GetGainAndLoss.Account16.AccountType.setStringValue(_ParAccountType, datarow);
      datarow.applyUpdates();
    }
    catch(Throwable throwable)
    {
      throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
