/*
 * Fills one new input row of the money-transfer request from a row of another data source by
 * copying string values between attributes that share a name. The constructor hands the request
 * and input name to the superclass. _IngdBankAccount_ must then run to bind the owning
 * ExecuteMoneyTransfer_ request and create the StringAttribute fields. prepareVRPC relies on that
 * binding: it walks this object's attributes, skips any whose name contains "v_vms", and applies
 * the row once the copies are done. Any failure is rethrown as a VScriptRuntimeException named
 * after the method.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.IngdBankAccount;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.DataSourceObject;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class IngdBankAccount_ extends VRPCInputDataObject {
    /**
     * Stays null until _IngdBankAccount_ runs, so calling prepareVRPC earlier fails with a
     * NullPointerException that is rethrown as a VScriptRuntimeException.
     */
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    
    public StringAttribute AccountNickName;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute AvailableBalance;
    public StringAttribute BaseBalance;
    public StringAttribute CurrentAndPreviousIraContributions;
    public StringAttribute RoutingNumber;
    public StringAttribute v_vms_key_attr_;

    public IngdBankAccount_(VRPCRequest request, String inputName) {
        super(request, inputName);
    }

    public IngdBankAccount_ _D_IngdBankAccount_() {
        return this;
    }

    /**
     * Casts the request to ExecuteMoneyTransfer_, so a request of another type fails here with a
     * ClassCastException wrapped in a VScriptRuntimeException.
     */
    public IngdBankAccount_ _IngdBankAccount_() {
        try {
            this._ExecuteMoneyTransfer = (ExecuteMoneyTransfer_) this.getRequest();
            this.AccountNickName = new StringAttribute(this, "AccountNickName");
            this.AccountNumber = new StringAttribute(this, "AccountNumber");
            this.AccountType = new StringAttribute(this, "AccountType");
            this.AvailableBalance = new StringAttribute(this, "AvailableBalance");
            this.BaseBalance = new StringAttribute(this, "BaseBalance");
            this.CurrentAndPreviousIraContributions = new StringAttribute(this, "CurrentAndPreviousIraContributions");
            this.RoutingNumber = new StringAttribute(this, "RoutingNumber");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable error) {
            throw new VScriptRuntimeException("_IngdBankAccount_", error);
        }

    }

    public void prepareVRPC(DataSourceObject accountObject, DataRow accountRow) {
        try {
            DataRow inputRow = _ExecuteMoneyTransfer.IngdBankAccount.getNewRow();

            for (int i = 0; i < this.getAttributeCount(); i++) {
                StringAttribute inputAttribute = (StringAttribute) this.getAttribute(i);
                // For example, "v_vms_key_attr_" gives index 0 rather than -1 and is skipped,
                // while "AccountNumber" gives -1 and is copied.
                if (inputAttribute.getName().indexOf("v_vms") == -1) {
                    StringAttribute sourceAccountAttribute = (StringAttribute) accountObject.getAttribute(inputAttribute.getName());

                    // If the source has no attribute of this name, the field is left unset in the
                    // new row and the copy does not fail.
                    if (sourceAccountAttribute != null) {
                        String value = sourceAccountAttribute.getStringValue(accountRow);
                        inputAttribute.setStringValue(value, inputRow);
                    }
                }
            }

            inputRow.applyUpdates();    
        
        } catch (Throwable error) {
            throw new VScriptRuntimeException("prepareVRPC", error);
        }
    }
}
