/*
 * Turns two parallel lists of device header names and values into header rows for a
 * cancel-recurring-deposit call. The internal constructor creates the Name, Namespace, Value and
 * key attributes and links the owning CancelRecurringDeposit_. prepareVRPC writes one row per
 * entry in deviceHeaders, pairing each name with the deviceInfo entry at the same index, and keys
 * each row by its position.
 */
package TelraTra.VRPC.CancelRecurringDeposit.Request.VRPCHeader;

import TelraTra.VRPC.CancelRecurringDeposit.CancelRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

   //====================================================================
  //Datamap
  //====================================================================
  //Attributes
  public StringAttribute Name;
  /**
   * prepareVRPC never sets Namespace, so header rows carry only a name, a value and a key.
   */
  public StringAttribute Namespace;
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;
  //Relations
  public CancelRecurringDeposit_ _CancelRecurringDeposit;
  //====================================================================

  //====================================================================
  //Constructor
  //====================================================================
   public VRPCHeader_(VRPCRequest req, String name){
    
        super(req, name);
        
    }
    
    public VRPCHeader_ _D_VRPCHeader_(){
        return this;
    }

    //====================================================================
    
    //====================================================================
    //Internal Constructor
    //====================================================================
    public VRPCHeader_ _VRPCHeader_(){
        try{		
            // The owner must be a CancelRecurringDeposit_, because prepareVRPC reaches the header
            // rows through its VRPCHeader field.
            _CancelRecurringDeposit=(CancelRecurringDeposit_)(getRequest());
            Name = new StringAttribute(this,"Name");
            Namespace = new StringAttribute(this,"Namespace");
            Value = new StringAttribute(this,"Value");
            v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
            return this;
        }catch (Throwable th){
            throw new VScriptRuntimeException("_VRPCHeader_", th);
        }
        
    }
    //====================================================================
    
    //====================================================================
    //Prepare method
    //====================================================================

    public void prepareVRPC(MutableList deviceHeaders, MutableList deviceInfo) {
        // Any failure, including a null list, is rethrown as a VScriptRuntimeException named
        // prepareVRPC.
        try {
            int i;

                
            // The loop count comes from deviceHeaders alone, so deviceInfo must hold at least as
            // many items. An empty deviceHeaders adds no rows.
            for (i=0; i<deviceHeaders.length(); ++i) {
                DataRow dr;

                    
                dr = this._CancelRecurringDeposit.VRPCHeader.getNewRow();
                // The key is the loop index as text. Three headers give rows keyed 0, 1 and 2,
                // which keeps the rows distinct and in list order.
                this._CancelRecurringDeposit.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i),dr);                   
                this._CancelRecurringDeposit.VRPCHeader.Name.setStringValue(deviceHeaders.getItem(i),dr);
                // The value at index i of deviceInfo belongs to the name at index i of
                // deviceHeaders, so both lists must be in the same order.
                this._CancelRecurringDeposit.VRPCHeader.Value.setStringValue(deviceInfo.getItem(i), dr);
                dr.applyUpdates();
                    
                 }
        }catch (Throwable th){
            throw new VScriptRuntimeException("prepareVRPC", th);
        }
       
    }
}
