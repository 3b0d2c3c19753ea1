/*
 * Builds the deposit package input of an ExecuteMoneyTransfer_ request: investor, amount,
 * authorization, transfer method, and source and target accounts. The initializer must run first,
 * because it caches the owning request cast to ExecuteMoneyTransfer_ and binds each attribute by
 * name. prepareVRPC then fills one new row of the request's DepositMoneyTransferPackage member and
 * commits it. The instant flag decides which method and source account go into the row. Any
 * failure is rethrown as a VScriptRuntimeException tagged with the method name.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.DepositMoneyTransferPackage;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class DepositMoneyTransferPackage_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    public StringAttribute Amount;
    public StringAttribute Authorization;
    public StringAttribute FromAccount;
    public LongAttribute InvestorId;
    public StringAttribute MoneyTransferMethod;
    public StringAttribute ToAccount;
    public StringAttribute v_vms_key_attr_;

    public DepositMoneyTransferPackage_(VRPCRequest request, String varName) {
        super(request, varName);
    }

    /**
     * Returns this without binding the attributes or the request reference, so prepareVRPC cannot
     * run after only this call.
     */
    public DepositMoneyTransferPackage_ _D_DepositMoneyTransferPackage_() {
        return this;
    }

    public DepositMoneyTransferPackage_ _DepositMoneyTransferPackage_() {
        try {
            this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_) super.getRequest());
            this.Amount = new StringAttribute(this, "Amount");
            this.Authorization = new StringAttribute(this, "Authorization");
            this.FromAccount = new StringAttribute(this, "FromAccount");
            this.InvestorId = new LongAttribute(this, "InvestorId");
            this.MoneyTransferMethod = new StringAttribute(this, "MoneyTransferMethod");
            this.ToAccount = new StringAttribute(this, "ToAccount");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("_DepositMoneyTransferPackage_", ex);
        }
        return this;
    }

    /**
     * AmountVal is written as text, unchecked. InvestorIdVal must convert to a long.
     */
    public void prepareVRPC(String InvestorIdVal, String AmountVal, boolean isInstant) {
        try {
            DataRow d_Row = this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.getNewRow();
            this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.Amount.setStringValue(AmountVal, d_Row);
            // Converts the textual id. If the conversion fails, the row is left uncommitted and
            // the error is wrapped below.
            this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.InvestorId.setLongValue(Platform.createLong(InvestorIdVal, false), d_Row);
            this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.Authorization.setStringValue("SimpleAuthorization", d_Row);
            // true gives InstantMoneyTransferMethod from IngdMoneyTransferAccount, and false gives
            // AchMoneyTransferMethod from ThirdPartyBankMoneyTransferAccount. For example,
            // prepareVRPC("7", "50", true) stores 7L, "50", InstantMoneyTransferMethod and
            // IngdMoneyTransferAccount.
            if (isInstant) {
                this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.MoneyTransferMethod.setStringValue("InstantMoneyTransferMethod", d_Row);
                this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.FromAccount.setStringValue("IngdMoneyTransferAccount", d_Row);
            } else {
                this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.MoneyTransferMethod.setStringValue("AchMoneyTransferMethod", d_Row);
                this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.FromAccount.setStringValue("ThirdPartyBankMoneyTransferAccount", d_Row);
            }
            // Both branches use the same target account.
            this._ExecuteMoneyTransfer.DepositMoneyTransferPackage.ToAccount.setStringValue("ShareBuilderMoneyTransferAccount", d_Row);
            // Commits all fields in one step. v_vms_key_attr_ remains unset.
            d_Row.applyUpdates();
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
