/*
 * Models the mobile-response output record of the cancel-recurring-deposit call as a
 * VRPCOutputDataObject with a CancelRecurringDepositResponsePackage string attribute and a
 * v_vms_key_attr_ attribute. The constructor only passes the request and object name to the
 * superclass. The attributes and the request link stay null until
 * _CancelRecurringDepositMobileResponse_() runs, so that initializer must be called before any
 * field is read.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositMobileResponse;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelRecurringDepositMobileResponse_ extends VRPCOutputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute CancelRecurringDepositResponsePackage;
  public StringAttribute v_vms_key_attr_;
  public CancelRecurringDepositMobileResponse_ _D_CancelRecurringDepositMobileResponse_() {
    return this ;
  }
  public CancelRecurringDepositMobileResponse_ _CancelRecurringDepositMobileResponse_() {
    try {
        // The cast throws ClassCastException if the owning request is not a
        // CancelRecurringDeposit_, and the catch below rewraps it like any other failure.
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        CancelRecurringDepositResponsePackage = new StringAttribute(this,"CancelRecurringDepositResponsePackage");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        throw new VScriptRuntimeException( "_CancelRecurringDepositMobileResponse_",e);
    }
  }
  public CancelRecurringDepositMobileResponse_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  
}
