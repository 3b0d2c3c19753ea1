/*
 * Holds the response-package record, which carries no payload attributes: besides the request link
 * it has only v_vms_key_attr_. The constructor defers to the superclass.
 * _CancelRecurringDepositResponsePackage_() fills both fields and returns this, so both stay null
 * until it is called.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponsePackage;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelRecurringDepositResponsePackage_ extends VRPCOutputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute v_vms_key_attr_;
  /**
   * Returns this without any setup, so on a fresh instance every field is still null afterwards.
   */
  public CancelRecurringDepositResponsePackage_ _D_CancelRecurringDepositResponsePackage_() {
    return this ;
  }
  public CancelRecurringDepositResponsePackage_ _CancelRecurringDepositResponsePackage_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        throw new VScriptRuntimeException( "_CancelRecurringDepositResponsePackage_",e);
    }
  }
  public CancelRecurringDepositResponsePackage_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  
}
