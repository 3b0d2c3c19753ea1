/*
 * Writes one string supplied by the caller into the Value attribute of a new input row of the
 * money-transfer request. _IngdBankAccountTypeName_ must run first to bind the owning
 * ExecuteMoneyTransfer_ request that prepareVRPC reads.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeName;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdBankAccountTypeName_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    
    public IngdBankAccountTypeName_(VRPCRequest request, String inputName) {
        super(request, inputName);
    }
    
    public IngdBankAccountTypeName_ _D_IngdBankAccountTypeName_() {
        return this;
    }
    
    public IngdBankAccountTypeName_ _IngdBankAccountTypeName_() {
        try {
            this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) this.getRequest();
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
            return this;
        } catch (Throwable error) {
            throw new VScriptRuntimeException("_IngdBankAccountTypeName_", error);
        }
    }
    
    /**
     * Takes the value directly rather than from a source row. It writes through the Value
     * attribute of the request's IngdBankAccountTypeName member, not through this object's own
     * Value field, and leaves v_vms_key_attr_ unwritten.
     */
    public void prepareVRPC(String type) {
        try {
            
            DataRow inputRow = _ExecuteMoneyTransfer.IngdBankAccountTypeName.getNewRow();
            _ExecuteMoneyTransfer.IngdBankAccountTypeName.Value.setStringValue(type, inputRow);
            
            // Skipped if setting the value throws, since control goes straight to the catch.
            inputRow.applyUpdates();    
        
        } catch (Throwable error) {
            throw new VScriptRuntimeException("prepareVRPC", error);
        }
        
    }
    
}
