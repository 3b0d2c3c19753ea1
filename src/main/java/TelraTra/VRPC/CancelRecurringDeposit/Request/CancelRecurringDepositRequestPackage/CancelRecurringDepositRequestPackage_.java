/*
 * Builds the package input object of a cancel-recurring-deposit call, carrying the id of the
 * recurring deposit to cancel. The internal constructor creates the Account16, Number and
 * v_vms_key_attr_ attributes and links the owning CancelRecurringDeposit_. prepareVRPC then writes
 * one row through that owner's CancelRecurringDepositRequestPackage field. Only the recurring id
 * comes from the caller; the other value written is fixed.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequestPackage;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelRecurringDepositRequestPackage_ extends VRPCInputDataObject {
	//====================================================================
	//Datamap
	//====================================================================
	//Attributes
	   public StringAttribute Account16;
	   /**
	    * Number is the attribute that receives the recurring id passed to prepareVRPC.
	    */
	   public StringAttribute Number;
	   public StringAttribute v_vms_key_attr_;
	//Relations
	   public CancelRecurringDeposit_ _CancelRecurringDeposit;
	//====================================================================
	
	//====================================================================
	//Constructor
	//====================================================================
	   public CancelRecurringDepositRequestPackage_(VRPCRequest req, String name) {
		super(req, name);
	}
	
	public CancelRecurringDepositRequestPackage_ _D_CancelRecurringDepositRequestPackage_(){
		return this;
	}
	//====================================================================
	
	//====================================================================
	//Internal Constructor
	//====================================================================
	  public CancelRecurringDepositRequestPackage_ _CancelRecurringDepositRequestPackage_(){
		try{
			// The owning request must be a CancelRecurringDeposit_; otherwise the cast error is
			// wrapped in a VScriptRuntimeException named after this method.
			_CancelRecurringDeposit=(CancelRecurringDeposit_)(getRequest());
			Account16 = new StringAttribute(this,"Account16");
			Number = new StringAttribute(this,"Number");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
			return this;
		}catch (Throwable th){
			throw new VScriptRuntimeException("_CancelRecurringDepositRequestPackage_", th);
		}
      
	}
	//====================================================================
	
	//====================================================================
	//Prepare method
	//====================================================================  
    public void prepareVRPC(String RecurringId) {        
        try{
	           DataRow dr;
               
               // One new row per call, filled and then committed by applyUpdates at the end.
               dr = this._CancelRecurringDeposit.CancelRecurringDepositRequestPackage.getNewRow();
			  // RecurringId is stored as given, so a null or empty id is not rejected here and
			  // passes straight into the row.
			  this._CancelRecurringDeposit.CancelRecurringDepositRequestPackage.Number.setStringValue(RecurringId,dr);  
			  // Account16 receives fixed text equal to its own name, not a value supplied by the
			  // caller.
			  this._CancelRecurringDeposit.CancelRecurringDepositRequestPackage.Account16.setStringValue("Account16", dr);
               dr.applyUpdates();
               
       }catch (Throwable th){
           throw new VScriptRuntimeException("prepareVRPC", th);
        }
    }
      
}
