/*
 * Holds a single Value attribute plus the v_vms key attribute, and copies Value from a source row
 * into a new input row of the money-transfer request. _IngdBankAccountTypeClassification_ binds
 * the owning ExecuteMoneyTransfer_ request and creates both attributes. prepareVRPC must come
 * after it and copies only attributes whose names also exist on the source object.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeClassification;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdBankAccountTypeClassification_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    
    public IngdBankAccountTypeClassification_(VRPCRequest request, String inputName) {
        super(request, inputName);
    }
    
    public IngdBankAccountTypeClassification_ _D_IngdBankAccountTypeClassification_() {
        return this;
    }
    
    /**
     * Any throwable during binding or attribute creation, including a failed cast of getRequest(),
     * is wrapped with this method's name.
     */
    public IngdBankAccountTypeClassification_ _IngdBankAccountTypeClassification_() {
         try {
            
            this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) this.getRequest();
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            
            return this;
        } catch (Throwable error) {
            throw new VScriptRuntimeException("_IngdBankAccountTypeClassification_", error);
        }
    
    }
    
    public void prepareVRPC(DataSourceObject accountObject, DataRow accountRow) {
        try {
            
            DataRow inputRow = _ExecuteMoneyTransfer.IngdBankAccountTypeClassification.getNewRow();

            // The loop covers every attribute this object reports. If only the two fields above
            // are registered, Value is the only one that can be copied.
            for (int i = 0; i < this.getAttributeCount(); i++) {
                StringAttribute inputAttribute = (StringAttribute) this.getAttribute(i);
                if (inputAttribute.getName().indexOf("v_vms") == -1) {
                    StringAttribute sourceAccountAttribute = (StringAttribute) accountObject.getAttribute(inputAttribute.getName());
                    // A null lookup means the source has no Value attribute, and Value is then not
                    // set on the new row.
                    if (sourceAccountAttribute != null) {
                        String value = sourceAccountAttribute.getStringValue(accountRow);
                        inputAttribute.setStringValue(value, inputRow);
                    }
                }
            }

            // Runs after the loop, so the row is applied once with all copied values.
            inputRow.applyUpdates();    
        
        } catch (Throwable error) {
            throw new VScriptRuntimeException("prepareVRPC", error);
        }
    }
    
}
