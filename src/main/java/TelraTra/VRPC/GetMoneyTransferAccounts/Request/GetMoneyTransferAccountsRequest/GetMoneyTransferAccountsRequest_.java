/*
 * Describes the input object of the GetMoneyTransferAccounts request and fills its one data
 * attribute before the call. The init method binds the owning request and builds the
 * GetMoneyTransferAccountsRequest and v_vms_key_attr_ attributes. prepareVRPC then goes through
 * the parent's GetMoneyTransferAccountsRequest_ member to add a new row, set the literal "_" in it
 * and apply the row.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsRequest;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMoneyTransferAccountsRequest_ extends VRPCInputDataObject {
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
  public GetMoneyTransferAccountsRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }
  
  public GetMoneyTransferAccountsRequest_ _D_GetMoneyTransferAccountsRequest_()
  {
    return this;
  }
  public GetMoneyTransferAccountsRequest_ _GetMoneyTransferAccountsRequest_()
  {
    try {      // Local Parent variables
      _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
  
      // Initialize Subobjects
      this.GetMoneyTransferAccountsRequest = new StringAttribute(this, "GetMoneyTransferAccountsRequest");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch(Throwable x) {
      throw new VScriptRuntimeException("_GetMoneyTransferAccountsRequest_", x);
    }
  }
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetMoneyTransferAccountsRequest;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  /**
   * Needs the init method to have run first. Otherwise the null parent reference fails on the
   * first line, and that failure is wrapped as a VScriptRuntimeException labelled prepareVRPC.
   */
  public void prepareVRPC()
  {
    try {
 DataRow row = _GetMoneyTransferAccounts.GetMoneyTransferAccountsRequest_.getNewRow();
    _GetMoneyTransferAccounts.GetMoneyTransferAccountsRequest_.GetMoneyTransferAccountsRequest.setStringValue("_", row);
    // Applied only after the value is set, so the row is committed with it in place.
    row.applyUpdates();
    }
    catch (Throwable x) {
      throw new VScriptRuntimeException("prepareVRPC", x);
    }
  }
} // End of GetMoneyTransferAccountsRequest
