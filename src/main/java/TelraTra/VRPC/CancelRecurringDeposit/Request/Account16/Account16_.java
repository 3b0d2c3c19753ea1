/*
 * Builds the account input of the cancel-recurring-deposit request. _Account16_() links the object
 * to its CancelRecurringDeposit_ request and creates the AccountNumber, AccountType, Office and
 * v_vms_key_attr_ attributes. prepareVRPC then writes one new row through the request's Account16
 * member rather than through this object's own fields. Because it reaches that member through
 * _CancelRecurringDeposit, prepareVRPC must follow _Account16_(); otherwise the field is null and
 * the call ends in a VScriptRuntimeException.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.Account16;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject {
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  public StringAttribute AccountType;
  public StringAttribute AccountNumber;
  public StringAttribute Office;
  public StringAttribute v_vms_key_attr_;
  public Account16_ _D_Account16_() {
    return this ;
  }
  public Account16_ _Account16_() {
    try {
        _CancelRecurringDeposit = (CancelRecurringDeposit_)getRequest();
        AccountNumber = new StringAttribute(this,"AccountNumber");
        AccountType = new StringAttribute(this,"AccountType");
        Office = new StringAttribute(this,"Office");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
        return this;
    } catch ( Throwable e ) {
        throw new VScriptRuntimeException( "_Account16_",e);
    }
  }
  public Account16_(VRPCRequest request, String objectName ) {
    super(request,objectName);
  }

  /**
   * The arguments come in the order account number, office, account type, which differs from the
   * field declaration order, so positional callers must follow this signature. Each call asks
   * getNewRow for its own row, and applyUpdates runs only after all three values are set on it.
   */
  public void prepareVRPC( String pAccountNumber, 
						   String pOffice, 
						   String pAccountType) {
    try {
        DataRow row;

        
        // Initialize a new row
        row = _CancelRecurringDeposit.Account16.getNewRow();
      
        // ServiceInputData Assembly Logic Start
        
        // Set the AccountNumber
        _CancelRecurringDeposit.Account16.AccountNumber.setStringValue(pAccountNumber, row );
        
        
        // Set the Office
        _CancelRecurringDeposit.Account16.Office.setStringValue(pOffice, row );
        
        
        // Set the AccountType
        _CancelRecurringDeposit.Account16.AccountType.setStringValue(pAccountType, row );
        
        
        // ServiceInputData Assembly Logic End
  
  
      
        
        
        // Set State
        row.applyUpdates();
    } catch ( Throwable e ) {
        // Null arguments go straight to setStringValue, and whatever fails there, in getNewRow or
        // in applyUpdates is rewrapped here under the name prepareVRPC.
        throw new VScriptRuntimeException( "prepareVRPC",e);
    }
  }
}
