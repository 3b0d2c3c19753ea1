/*
 * Describes the Account16 input of a CancelDeposit VRPC call. It binds AccountNumber, AccountType,
 * Office and v_vms_key_attr_ string attributes. Callers run _Account16_ first, then prepareVRPC to
 * add one input row. prepareVRPC writes through the shared CancelDeposit_ request rather than
 * through this object.
 */
package TelraTra.VRPC.CancelDeposit.Request.Account16;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class Account16_ extends VRPCInputDataObject {

    public Account16_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this; _CancelDeposit stays null, so a later prepareVRPC would fail.
     */
    public Account16_ _D_Account16_() {
        return this;
    }
   
    public Account16_ _Account16_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.AccountNumber = new StringAttribute(this, "AccountNumber");
            this.AccountType = new StringAttribute(this, "AccountType");
            this.Office = new StringAttribute(this, "Office");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_Account16_", t);
        }
        return this;
    }

    /**
     * Requires _Account16_ to have set _CancelDeposit. The parameter order (number, office, type)
     * differs from the field order, so call sites must pass office second.
     */
    public void prepareVRPC(java.lang.String tempAcctNo, java.lang.String tempOffice, java.lang.String tempAcctType) {
        try { 
            // The row comes from the request's Account16 object, which need not be this instance.
            DataRow _workDataRow = _CancelDeposit.Account16.getNewRow();
            _CancelDeposit.Account16.AccountNumber.setStringValue(tempAcctNo, _workDataRow);
            _CancelDeposit.Account16.Office.setStringValue(tempOffice, _workDataRow);
            _CancelDeposit.Account16.AccountType.setStringValue(tempAcctType, _workDataRow);
            // Applies the row only after all three values are set; a failure partway skips this
            // step.
            _workDataRow.applyUpdates();
        } catch (Throwable t) {
            // Failures, including a null _CancelDeposit, are rethrown as a VScriptRuntimeException
            // named prepareVRPC.
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute AccountNumber;
    public StringAttribute AccountType;
    public StringAttribute Office;
    public StringAttribute v_vms_key_attr_;
}
