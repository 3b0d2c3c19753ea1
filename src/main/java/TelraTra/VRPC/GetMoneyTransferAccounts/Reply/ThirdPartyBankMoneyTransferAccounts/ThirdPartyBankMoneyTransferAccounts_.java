/*
 * Describes the reply object holding a ThirdPartyBankMoneyTransferAccount string attribute plus
 * the v_vms_key_attr_ and v_vms_link_attr_ attributes. After construction, the init method binds
 * the owning GetMoneyTransferAccounts_ request and creates the attributes, while the _D_ method
 * returns this without doing so. Errors in init are rethrown as a VScriptRuntimeException named
 * after the method.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ThirdPartyBankMoneyTransferAccounts;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ThirdPartyBankMoneyTransferAccounts_ extends VRPCOutputDataObject {
  public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts;
  public ThirdPartyBankMoneyTransferAccounts_(VRPCRequest request, String name)
  {
    super(request, name);
  }
  
  public ThirdPartyBankMoneyTransferAccounts_ _D_ThirdPartyBankMoneyTransferAccounts_()
  {
    return this;
  }
  public ThirdPartyBankMoneyTransferAccounts_ _ThirdPartyBankMoneyTransferAccounts_()
  {
    try {      // Local Parent variables
      // The cast fails for a request that is not a GetMoneyTransferAccounts_, and that failure is
      // wrapped below like any other Throwable.
      _GetMoneyTransferAccounts = (GetMoneyTransferAccounts_)getRequest();
  
      // Initialize Subobjects
      this.ThirdPartyBankMoneyTransferAccount = new StringAttribute(this, "ThirdPartyBankMoneyTransferAccount");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
      return this;
    } catch(Throwable x) {
      throw new VScriptRuntimeException("_ThirdPartyBankMoneyTransferAccounts_", x);
    }
  }

  /**
   * Assigned only by the init method; null before it runs.
   */
  public com.telrebex.clientvdsc.application.datasource.StringAttribute ThirdPartyBankMoneyTransferAccount;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_key_attr_;
  public com.telrebex.clientvdsc.application.datasource.StringAttribute v_vms_link_attr_;
} // End of ThirdPartyBankMoneyTransferAccounts
