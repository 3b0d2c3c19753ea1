/*
 * Builds the ACH transfer-method input of an ExecuteMoneyTransfer_ request, made of a Details
 * string and a binary WorkflowState. The initializer caches the owning request and binds the
 * attributes by name. prepareVRPC needs that cached request: it writes one new row through the
 * request's AchMoneyTransferMethod member and commits it. Failures are wrapped in
 * VScriptRuntimeException.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.AchMoneyTransferMethod;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BinaryAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AchMoneyTransferMethod_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    public StringAttribute Details;
    public BinaryAttribute WorkflowState;
    public StringAttribute v_vms_key_attr_;

    public AchMoneyTransferMethod_(VRPCRequest request, String varName) {
        super(request, varName);
    }

    /**
     * Returns this uninitialized, so _ExecuteMoneyTransfer stays null and prepareVRPC would throw
     * if only this was called.
     */
    public AchMoneyTransferMethod_ _D_AchMoneyTransferMethod_() {
        return this;
    }

    public AchMoneyTransferMethod_ _AchMoneyTransferMethod_() {
        try {
            this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_) super.getRequest());
            this.Details = new StringAttribute(this, "Details");
            this.WorkflowState = new BinaryAttribute(this, "WorkflowState");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("_AchMoneyTransferMethod_", ex);
        }
        return this;
    }

    /**
     * WorkflowStateVal goes to setBinaryValue untouched. Whether its type is accepted is decided
     * by the attribute, not checked here.
     */
    public void prepareVRPC(Object WorkflowStateVal, boolean isDeposit) {
        try {
            DataRow d_Row = this._ExecuteMoneyTransfer.AchMoneyTransferMethod.getNewRow();
            this._ExecuteMoneyTransfer.AchMoneyTransferMethod.WorkflowState.setBinaryValue(WorkflowStateVal, d_Row);
            // isDeposit true stores "MoneyTransferMethodDetails" and false stores
            // "WithdrawalMoneyTransferMethodDetails"; no other value can be written.
            this._ExecuteMoneyTransfer.AchMoneyTransferMethod.Details.setStringValue(isDeposit ? "MoneyTransferMethodDetails" : "WithdrawalMoneyTransferMethodDetails", d_Row);
            // Commits the row. v_vms_key_attr_ is left unset.
            d_Row.applyUpdates();
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
