/*
 * Builds the mobile-request input of the cancel-recurring-deposit call.
 * _CancelRecurringDepositMobileRequest_() links the object to its CancelRecurringDeposit_ request
 * and creates the CancelRecurringDepositRequestPackage and v_vms_key_attr_ attributes. prepareVRPC
 * then fills one new row on the request's CancelRecurringDepositMobileRequest member. The
 * initializer must run first, since prepareVRPC dereferences _CancelRecurringDeposit, which is
 * null until then.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositMobileRequest;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelRecurringDepositMobileRequest_ extends VRPCInputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute CancelRecurringDepositRequestPackage;
  public StringAttribute v_vms_key_attr_;
  public CancelRecurringDepositMobileRequest_ _D_CancelRecurringDepositMobileRequest_() {
    return this ;
  }
  public CancelRecurringDepositMobileRequest_ _CancelRecurringDepositMobileRequest_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        CancelRecurringDepositRequestPackage = new StringAttribute(this,"CancelRecurringDepositRequestPackage");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        throw new VScriptRuntimeException( "_CancelRecurringDepositMobileRequest_",e);
    }
  }
  public CancelRecurringDepositMobileRequest_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  /**
   * This method takes no input: the row's package attribute is set to the literal text
   * "CancelRecurringDepositRequestPackage", so every call yields a row with that same value before
   * applyUpdates is called.
   */
  public void prepareVRPC() {
    try {
        DataRow row;

        
        
        // Initialize a new row
        row = _CancelRecurringDeposit.CancelRecurringDepositMobileRequest.getNewRow();
      
        // ServiceInputData Assembly Logic Start
        
        _CancelRecurringDeposit.CancelRecurringDepositMobileRequest.CancelRecurringDepositRequestPackage.setStringValue ("CancelRecurringDepositRequestPackage",  row );
  
  
        
        // ServiceInputData Assembly Logic End
  
        
        
        // Set State
        row.applyUpdates();
    } catch ( Throwable e ) {
        // Failures from getNewRow, the setter or applyUpdates, including a null request link, all
        // leave as a VScriptRuntimeException named prepareVRPC.
        throw new VScriptRuntimeException( "prepareVRPC",e);
    }
  }
}
