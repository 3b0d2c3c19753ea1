/*
 * Builds the body input object of a cancel-recurring-deposit call, which holds one attribute plus
 * v_vms_key_attr_. Attributes are created by _CancelRecurringDepositRequestBody_ after
 * construction, and that method also casts the owning request to CancelRecurringDeposit_.
 * prepareVRPC then adds a single row through the owner's CancelRecurringDepositRequestBody field,
 * so both steps must have run before it.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequestBody;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelRecurringDepositRequestBody_ extends VRPCInputDataObject {
	//====================================================================
	//Datamap
	//====================================================================
	//Attributes
	   public StringAttribute CancelRecurringDepositMobileRequest;
	   public StringAttribute v_vms_key_attr_;
	//Relations
	   public CancelRecurringDeposit_ _CancelRecurringDeposit;
	//====================================================================
	
	//====================================================================
	//Constructor
	//====================================================================
	   public CancelRecurringDepositRequestBody_(VRPCRequest req, String name) {
		super(req, name);
	}
	
	/**
	 * Returns this unchanged, for chained calls.
	 */
	public CancelRecurringDepositRequestBody_ _D_CancelRecurringDepositRequestBody_(){
		return this;
	}
	//====================================================================
	
	//====================================================================
	//Internal Constructor
	//====================================================================
	  public CancelRecurringDepositRequestBody_ _CancelRecurringDepositRequestBody_(){
		try{
			// A failed cast to CancelRecurringDeposit_, or any other failure here, is rethrown as
			// a VScriptRuntimeException carrying this method's name.
			_CancelRecurringDeposit=(CancelRecurringDeposit_)(getRequest());
			// Until these assignments run, both attributes are null and prepareVRPC would fail
			// inside its try block.
			CancelRecurringDepositMobileRequest = new StringAttribute(this,"CancelRecurringDepositMobileRequest");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			return this;
		}catch (Throwable th){
			throw new VScriptRuntimeException("_CancelRecurringDepositRequestBody_", th);
		}
      
	}
	//====================================================================
	
	//====================================================================
	//Prepare method
	//====================================================================
	 public void prepareVRPC() { 
        try {
	           DataRow dr;
               
               // Adds one row per call and commits it with applyUpdates after the value is set.
               dr = this._CancelRecurringDeposit.CancelRecurringDepositRequestBody.getNewRow();    
             // The value written is the attribute's own name as fixed text, so no caller data
             // reaches this row.
             this._CancelRecurringDeposit.CancelRecurringDepositRequestBody.CancelRecurringDepositMobileRequest.setStringValue("CancelRecurringDepositMobileRequest", dr);
               dr.applyUpdates();
               
       }catch (Throwable trowable){
           throw new VScriptRuntimeException("prepareVRPC", trowable);
        }
    
    }
}
