/*
 * Describes the input object of the GetMoneyTransferAccounts request for the mobile variant and
 * fills in its row before the call. The init method binds the owning request and creates the
 * attributes. prepareVRPC then goes through that parent's GetMoneyTransferAccountsMobileRequest
 * member to add a new row, write a fixed string into it and apply it. prepareVRPC depends on init
 * having run, since it reads _GetMoneyTransferAccounts.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Request.GetMoneyTransferAccountsMobileRequest;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetMoneyTransferAccountsMobileRequest_ extends VRPCInputDataObject {
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
  public GetMoneyTransferAccountsMobileRequest_(VRPCRequest request, String name)
  {
    super(request, name);
  }
  
  public GetMoneyTransferAccountsMobileRequest_ _D_GetMoneyTransferAccountsMobileRequest_()
  {
    return this;
  }
  public GetMoneyTransferAccountsMobileRequest_ _GetMoneyTransferAccountsMobileRequest_()
  {
    try {      // Local Parent variables
      _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
  
      // Initialize Subobjects
      this.GetMoneyTransferAccountsRequestPackage = new StringAttribute(this, "GetMoneyTransferAccountsRequestPackage");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch(Throwable x) {
      throw new VScriptRuntimeException("_GetMoneyTransferAccountsMobileRequest_", x);
    }
  }
  public com.telrebex.clientvdsc.application.datasource.StringAttribute GetMoneyTransferAccountsRequestPackage;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;

  /**
   * If init has not run, _GetMoneyTransferAccounts is null and the first line throws
   * NullPointerException, which is rethrown as a VScriptRuntimeException labelled prepareVRPC.
   */
  public void prepareVRPC()
  {
    try {
 DataRow row = _GetMoneyTransferAccounts.GetMoneyTransferAccountsMobileRequest.getNewRow();
    // The value written is the literal text shown, not data from a caller. It is set before
    // applyUpdates so the applied row carries it.
    _GetMoneyTransferAccounts.GetMoneyTransferAccountsMobileRequest.GetMoneyTransferAccountsRequestPackage.setStringValue("GetMoneyTransferAccountsRequestPackage", row);
    row.applyUpdates();
    }
    catch (Throwable x) {
      throw new VScriptRuntimeException("prepareVRPC", x);
    }
  }
} // End of GetMoneyTransferAccountsMobileRequest
