/*
 * Builds the package part of a cancel-deposit request: one data row carrying a caller-supplied
 * number and an Account16 value. As with the other request parts, the constructor only registers
 * the name. _CancelDepositRequestPackage_ must run before prepareVRPC, which writes through the
 * owning CancelDeposit_'s CancelDepositRequestPackage field rather than through this object.
 */
package TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequestPackage;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDepositRequestPackage_ extends VRPCInputDataObject {
    
    public CancelDeposit_ _CancelDeposit;
    
    public StringAttribute Number;
    
    public StringAttribute Account16;
    
    public StringAttribute v_vms_key_attr_;
    
    public CancelDepositRequestPackage_(VRPCRequest request, String name) {
        super(request, name);
    }
    
    public CancelDepositRequestPackage_ _D_CancelDepositRequestPackage_() {
        return this;
    }
    
    /**
     * Returns this so that creation and initialization can be chained in one expression; any
     * exception is wrapped with this method's name.
     */
    public CancelDepositRequestPackage_ _CancelDepositRequestPackage_() {
        try {
            this._CancelDeposit = (CancelDeposit_)this.getRequest();
            this.Account16 = new StringAttribute(this, "Account16");
            this.Number = new StringAttribute(this, "Number");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("_CancelDepositRequestPackage_", t);
        }
    }
    
    /**
     * Each call adds one new row and applies it; the number is stored unchanged, so a null or
     * empty value reaches the attribute as given.
     */
    public void prepareVRPC(String number) {
        try {
            DataRow row = this._CancelDeposit.CancelDepositRequestPackage.getNewRow();
            this._CancelDeposit.CancelDepositRequestPackage.Number.setStringValue(number, row);
            this._CancelDeposit.CancelDepositRequestPackage.Account16.setStringValue("Account16", row);
            row.applyUpdates();
            return;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
