/*
 * Copies the retirement-type value from a source data row into a new input row of the
 * money-transfer request, pairing attributes by name. _IngdBankAccountTypeRetirementType_ binds
 * the owning ExecuteMoneyTransfer_ request and builds the Value and v_vms key attributes, and
 * prepareVRPC depends on it having run. Failures in both methods are wrapped in a
 * VScriptRuntimeException with the method name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccountTypeRetirementType;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdBankAccountTypeRetirementType_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;

    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    public IngdBankAccountTypeRetirementType_(VRPCRequest request, String inputName) {
        super(request, inputName);
    }

    /**
     * Returns this with no setup, so Value and v_vms_key_attr_ remain null after it.
     */
    public IngdBankAccountTypeRetirementType_ _D_IngdBankAccountTypeRetirementType_() {
        return this;
    }

    public IngdBankAccountTypeRetirementType_ _IngdBankAccountTypeRetirementType_() {
         try {

            this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) this.getRequest();
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable error) {
            throw new VScriptRuntimeException("_IngdBankAccountTypeRetirementType_", error);
        }
    }

    public void prepareVRPC(DataSourceObject accountObject, DataRow accountRow) {
        try {
            // If the initializer was skipped, _ExecuteMoneyTransfer is null here and the call ends
            // in the catch below.
            DataRow inputRow = _ExecuteMoneyTransfer.IngdBankAccountTypeRetirementType.getNewRow();

            for (int i = 0; i < this.getAttributeCount(); i++) {
                StringAttribute inputAttribute = (StringAttribute) this.getAttribute(i);
                if (inputAttribute.getName().indexOf("v_vms") == -1) {
                    // The cast assumes the source attribute is a StringAttribute; any other type
                    // throws a ClassCastException, which is wrapped as a VScriptRuntimeException.
                    StringAttribute sourceAccountAttribute = (StringAttribute) accountObject.getAttribute(inputAttribute.getName());
                    if (sourceAccountAttribute != null) {
                        String value = sourceAccountAttribute.getStringValue(accountRow);
                        inputAttribute.setStringValue(value, inputRow);
                    }
                }
            }

            // Applied only after all matching names have been copied.
            inputRow.applyUpdates();

        } catch (Throwable error) {
            throw new VScriptRuntimeException("prepareVRPC", error);
        }
    }
}
