/*
 * Builds the top-level input object of a cancel-recurring-deposit call and fills it with one fixed
 * row. Setup happens in two steps: the constructor registers with the request, and
 * _CancelRecurringDepositRequest_ then creates the attributes and the link back to the owning
 * request. prepareVRPC writes through the owner's field for this object rather than through this,
 * so the owner must be a CancelRecurringDeposit_ with that field set.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequest;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelRecurringDepositRequest_ extends VRPCInputDataObject {
	//====================================================================
	//Datamap
	//====================================================================
	//Attributes
	   public StringAttribute CancelRecurringDepositRequest;
	   public StringAttribute v_vms_key_attr_;
	//Relations
	   public CancelRecurringDeposit_ _CancelRecurringDeposit;
	//====================================================================
	
	//====================================================================
	//Constructor
	//====================================================================
	   public CancelRecurringDepositRequest_(VRPCRequest req, String name) {
		super(req, name);
	}
	
	/**
	 * Returns this unchanged, so calls can be chained in the same style as the internal
	 * constructor.
	 */
	public CancelRecurringDepositRequest_ _D_CancelRecurringDepositRequest_(){
		return this;
	}
	//====================================================================
	
	//====================================================================
	//Internal Constructor
	//====================================================================
	  public CancelRecurringDepositRequest_ _CancelRecurringDepositRequest_(){
		try{
			// If the request given to the constructor is not a CancelRecurringDeposit_, this cast
			// fails, and the error is rethrown as a VScriptRuntimeException tagged with this
			// method's name.
			_CancelRecurringDeposit=(CancelRecurringDeposit_)(getRequest());
			// Each attribute is registered under the same name as its field. All fields stay null
			// until this method runs, so prepareVRPC depends on it having been called first.
			CancelRecurringDepositRequest = new StringAttribute(this,"CancelRecurringDepositRequest");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			return this;
		}catch (Throwable th){
			throw new VScriptRuntimeException("_CancelRecurringDepositRequest_", th);
		}
       
	}
	//====================================================================
	 public void prepareVRPC(){
		 
		 try{
            DataRow dr;
            
            // Takes a fresh row, sets only CancelRecurringDepositRequest to the literal shown,
            // leaves v_vms_key_attr_ unset, and commits the row with applyUpdates.
            dr = this._CancelRecurringDeposit.CancelRecurringDepositRequest_.getNewRow();       
            this._CancelRecurringDeposit.CancelRecurringDepositRequest_.CancelRecurringDepositRequest.setStringValue("_", dr);
            dr.applyUpdates();
            
    }catch (Throwable th){
        throw new VScriptRuntimeException("prepareVRPC", th);
     }
 }
}
