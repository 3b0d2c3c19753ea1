/*
 * Holds the response record of the cancel-recurring-deposit call. The constructor stores the
 * request and name through the superclass. _CancelRecurringDepositResponse_() later binds the
 * request link and creates the CancelRecurringDepositResponse and v_vms_key_attr_ attributes, each
 * under its own field name, so all three fields are null until that initializer runs.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponse;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelRecurringDepositResponse_ extends VRPCOutputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute CancelRecurringDepositResponse;
  public StringAttribute v_vms_key_attr_;
  public CancelRecurringDepositResponse_ _D_CancelRecurringDepositResponse_() {
    return this ;
  }
  public CancelRecurringDepositResponse_ _CancelRecurringDepositResponse_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        CancelRecurringDepositResponse = new StringAttribute(this,"CancelRecurringDepositResponse");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        // Any Throwable from setup, including a failed cast of getRequest(), surfaces as a
        // VScriptRuntimeException tagged with this initializer's name.
        throw new VScriptRuntimeException( "_CancelRecurringDepositResponse_",e);
    }
  }
  public CancelRecurringDepositResponse_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  
}
