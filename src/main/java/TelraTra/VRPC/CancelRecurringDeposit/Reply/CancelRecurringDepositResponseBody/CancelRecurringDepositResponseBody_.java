/*
 * Holds the response-body record of the cancel-recurring-deposit call. The constructor passes the
 * request and name to the superclass. _CancelRecurringDepositResponseBody_() then binds the
 * request link and creates two string attributes, returning this so it can be chained right after
 * construction, and every field stays null until it runs.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponseBody;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelRecurringDepositResponseBody_ extends VRPCOutputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  /**
   * This is a string attribute, not a reference to a response object, and it is created under the
   * name "CancelRecurringDepositMobileResponse" in the initializer below.
   */
  public StringAttribute CancelRecurringDepositMobileResponse;
  public StringAttribute v_vms_key_attr_;
  public CancelRecurringDepositResponseBody_ _D_CancelRecurringDepositResponseBody_() {
    return this ;
  }
  public CancelRecurringDepositResponseBody_ _CancelRecurringDepositResponseBody_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        CancelRecurringDepositMobileResponse = new StringAttribute(this,"CancelRecurringDepositMobileResponse");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        throw new VScriptRuntimeException( "_CancelRecurringDepositResponseBody_",e);
    }
  }
  public CancelRecurringDepositResponseBody_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  
}
