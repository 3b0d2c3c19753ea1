/*
 * Defines one input table of a GetPositions VRPC request, with account number, account type and
 * office columns plus a key column, and adds a row to it. The constructor only passes the request
 * and table name to the base class. `_Account16_` must run next, because it links the owning
 * GetPositions_ request and creates the attributes. Only after that can prepareVRPC add a row
 * through that request's Account16 table. Any failure is rethrown as a VScriptRuntimeException
 * named after the method that failed.
 */
package TelraTra.VRPC.GetPositions.Request.Account16;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject
{
  public StringAttribute AccountNumber;

  public StringAttribute AccountType;

  public StringAttribute Office;

  public StringAttribute v_vms_key_attr_;

  public GetPositions_ _GetPositions;

  public Account16_(VRPCRequest request, String tableName)
  {
    super(request, tableName);
  }

  public Account16_ _D_Account16_()
  {
    return this;
  }

  public Account16_ _Account16_()
  {
    try
    {
      // If the request is not a GetPositions_, the ClassCastException is caught and wrapped below.
      _GetPositions = ((GetPositions_)(getRequest()));
      AccountNumber = new StringAttribute(this, "AccountNumber");
      AccountType = new StringAttribute(this, "AccountType");
      Office = new StringAttribute(this, "Office");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("_Account16_", throwable);
    }
  }

  public void prepareVRPC(String accountNumber, String office, String accountType)
  {
    try
    {
      // The row goes into the table held by `_GetPositions`, which may differ from this instance.
      // If `_Account16_` has not run, the resulting NullPointerException is wrapped the same way.
      DataRow AccountRow = _GetPositions.Account16.getNewRow();
      _GetPositions.Account16.AccountNumber.setStringValue(accountNumber,AccountRow);
      _GetPositions.Account16.Office.setStringValue(office,AccountRow);
      _GetPositions.Account16.AccountType.setStringValue(accountType,AccountRow);
      // applyUpdates runs only after all three values are set on the row.
      AccountRow.applyUpdates();
      return;
    }
    catch (Throwable throwable)
    {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }

}
