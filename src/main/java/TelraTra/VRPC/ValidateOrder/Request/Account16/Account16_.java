/*
 * Defines the ValidateOrder request's input data object for one account, holding account number,
 * account type and office as string attributes. After construction, _Account16_ must run to bind
 * the request and create the attributes. prepareVRPC writes a new row through the request's own
 * Account16 member rather than through this instance, so that member must also be initialized.
 */
package TelraTra.VRPC.ValidateOrder.Request.Account16;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{

  public ValidateOrder_ _ValidateOrder;

  public StringAttribute AccountNumber;

  public StringAttribute AccountType;

  public StringAttribute Office;

  // Internal attributes...
  public StringAttribute v_vms_key_attr_;

  public Account16_(VRPCRequest _VRPCRequest, String name)
  {
    super(_VRPCRequest, name);
  }

  public Account16_ _D_Account16_()
  {
    return this;
  }

  public Account16_ _Account16_()
  {
    try
    {
      _ValidateOrder = (ValidateOrder_)getRequest();

      AccountNumber = new StringAttribute(this, "AccountNumber");

      AccountType = new StringAttribute(this, "AccountType");

      Office = new StringAttribute(this, "Office");

      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("_Account16_", t);
    }
  }

  // Adds a request row holding the given account details.
  public void prepareVRPC(String accountNumber, String office,
      String accountType)
  {
    try
    {
      // This goes through _ValidateOrder, so it throws if _Account16_ has not run on this object,
      // and the catch below then wraps the NullPointerException.
      DataRow row = _ValidateOrder.Account16.getNewRow();

      _ValidateOrder.Account16.AccountNumber.setStringValue(accountNumber, row);

      _ValidateOrder.Account16.Office.setStringValue(office, row);

      _ValidateOrder.Account16.AccountType.setStringValue(accountType, row);

      // The updates are applied only after all three values are set, so a failure in any setter
      // leaves the row's updates unapplied.
      row.applyUpdates();
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

} // end of class
