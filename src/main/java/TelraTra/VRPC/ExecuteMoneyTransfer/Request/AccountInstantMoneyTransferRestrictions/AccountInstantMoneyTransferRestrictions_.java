/*
 * Builds the instant-transfer restriction input of an ExecuteMoneyTransfer_ request, made of two
 * boolean flags that deny transfers in and out, plus a string attribute.
 * _AccountInstantMoneyTransferRestrictions_ must run before prepareVRPC, because it stores the
 * owning request cast to ExecuteMoneyTransfer_ and binds each attribute to this object by name.
 * prepareVRPC then reaches the request's AccountInstantMoneyTransferRestrictions member through
 * that stored reference, fills a new row and commits it. A failure in either step is rethrown as a
 * VScriptRuntimeException tagged with the method's name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.AccountInstantMoneyTransferRestrictions;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class AccountInstantMoneyTransferRestrictions_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    public BooleanAttribute DenyInstantMoneyTransferIn;
    public BooleanAttribute DenyInstantMoneyTransferOut;
    public StringAttribute v_vms_key_attr_;

    public AccountInstantMoneyTransferRestrictions_(VRPCRequest request, String varName) {
        super(request, varName);
    }

    /**
     * Returns this without binding anything, so every field stays null until
     * _AccountInstantMoneyTransferRestrictions_ runs.
     */
    public AccountInstantMoneyTransferRestrictions_ _D_AccountInstantMoneyTransferRestrictions_() {
        return this;
    }

    public AccountInstantMoneyTransferRestrictions_ _AccountInstantMoneyTransferRestrictions_() {
        try {
            // If the owning request is of any other type, this cast fails and the catch below
            // wraps the ClassCastException.
            this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_) super.getRequest());
            this.DenyInstantMoneyTransferIn = new BooleanAttribute(this, "DenyInstantMoneyTransferIn");
            this.DenyInstantMoneyTransferOut = new BooleanAttribute(this, "DenyInstantMoneyTransferOut");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("_AccountInstantMoneyTransferRestrictions_", ex);
        }
        return this;
    }

    public void prepareVRPC(boolean DenyInstantMoneyTransferInVal, boolean DenyInstantMoneyTransferOutVal) {
        try {
            // Writes through the request's member, not through this object's own attributes. If
            // _ExecuteMoneyTransfer is still null, this line throws and the exception is wrapped.
            DataRow d_Row = this._ExecuteMoneyTransfer.AccountInstantMoneyTransferRestrictions.getNewRow();
            this._ExecuteMoneyTransfer.AccountInstantMoneyTransferRestrictions.DenyInstantMoneyTransferIn.setBooleanValue(Platform.createBoolean(DenyInstantMoneyTransferInVal), d_Row);
            this._ExecuteMoneyTransfer.AccountInstantMoneyTransferRestrictions.DenyInstantMoneyTransferOut.setBooleanValue(Platform.createBoolean(DenyInstantMoneyTransferOutVal), d_Row);
            // Commits both flags in one step. prepareVRPC never sets v_vms_key_attr_ in the row.
            d_Row.applyUpdates();
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
