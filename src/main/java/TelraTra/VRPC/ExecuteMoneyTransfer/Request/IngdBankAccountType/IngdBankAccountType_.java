/*
 * Copies the account-type fields of a source data row into a new input row of the money-transfer
 * request, matching attributes by name. _IngdBankAccountType_ binds the owning
 * ExecuteMoneyTransfer_ request and creates the StringAttribute fields. It has to run before
 * prepareVRPC, which reads that binding. Errors in either method surface as a
 * VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountType;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdBankAccountType_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    
    public StringAttribute Classification;
    public StringAttribute LongDescription;
    public StringAttribute Name;
    public StringAttribute RetirementType;
    public StringAttribute ShortDescription;
    public StringAttribute v_vms_key_attr_;

    public IngdBankAccountType_(VRPCRequest request, String inputName) {
        super(request, inputName);
    }

    /**
     * Returns this without creating any attributes; only _IngdBankAccountType_ initializes the
     * fields.
     */
    public IngdBankAccountType_ _D_IngdBankAccountType_() {
        return this;
    }

    public IngdBankAccountType_ _IngdBankAccountType_() {
        try {
            this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) this.getRequest();
            this.Classification = new StringAttribute(this, "Classification");
            this.LongDescription = new StringAttribute(this, "LongDescription");
            this.Name = new StringAttribute(this, "Name");
            this.RetirementType = new StringAttribute(this, "RetirementType");
            this.ShortDescription = new StringAttribute(this, "ShortDescription");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable error) {
            throw new VScriptRuntimeException("_IngdBankAccountType_", error);
        }

    }

    public void prepareVRPC(DataSourceObject accountObject, DataRow accountRow) {
        try {
            // The target row comes from the request's IngdBankAccountType member, while the
            // attribute list walked below belongs to this object.
            DataRow inputRow = _ExecuteMoneyTransfer.IngdBankAccountType.getNewRow();

            for (int i = 0; i < this.getAttributeCount(); i++) {
                StringAttribute inputAttribute = (StringAttribute) this.getAttribute(i);
                // Attributes whose name contains "v_vms" anywhere, such as v_vms_key_attr_, are
                // never filled from the source.
                if (inputAttribute.getName().indexOf("v_vms") == -1) {
                    StringAttribute sourceAccountAttribute = (StringAttribute) accountObject.getAttribute(inputAttribute.getName());

                    // A name the source lacks, for example RetirementType if it has no such
                    // attribute, is skipped and left unset.
                    if (sourceAccountAttribute != null) {
                        String value = sourceAccountAttribute.getStringValue(accountRow);
                        inputAttribute.setStringValue(value, inputRow);
                    }
                }
            }

            // Reached only when every copy succeeded; a failed cast or lookup jumps to the catch
            // before the row is applied.
            inputRow.applyUpdates();    
        
        } catch (Throwable error) {
            throw new VScriptRuntimeException("prepareVRPC", error);
        }
    }
}
