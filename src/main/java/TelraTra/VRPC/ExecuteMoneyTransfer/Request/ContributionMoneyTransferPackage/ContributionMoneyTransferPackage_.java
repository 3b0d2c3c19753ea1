/*
 * Builds the contribution package input of an ExecuteMoneyTransfer_ request: investor, amount,
 * authorization, transfer method, source and target accounts, and a tax year. The initializer must
 * run first, because it caches the owning request cast to ExecuteMoneyTransfer_ and binds each
 * attribute by name. prepareVRPC then fills one new row of the request's
 * ContributionMoneyTransferPackage member from its arguments and from fixed strings. It picks the
 * method and source account by the instant flag and commits the row. A failure in either step
 * surfaces as a VScriptRuntimeException naming the method.
 */
package TelraTra.VRPC.ExecuteMoneyTransfer.Request.ContributionMoneyTransferPackage;

import TelraTra.VRPC.ExecuteMoneyTransfer.ExecuteMoneyTransfer_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class ContributionMoneyTransferPackage_ extends VRPCInputDataObject {
    public ExecuteMoneyTransfer_ _ExecuteMoneyTransfer;
    public StringAttribute Amount;
    public StringAttribute Authorization;
    public StringAttribute FromAccount;
    public LongAttribute InvestorId;
    public StringAttribute MoneyTransferMethod;
    public StringAttribute TaxYear;
    public StringAttribute ToAccount;
    public StringAttribute v_vms_key_attr_;

    public ContributionMoneyTransferPackage_(VRPCRequest request, String varName) {
        super(request, varName);
    }

    /**
     * Returns this uninitialized. _ExecuteMoneyTransfer stays null, so prepareVRPC fails if only
     * this was called.
     */
    public ContributionMoneyTransferPackage_ _D_ContributionMoneyTransferPackage_() {
        return this;
    }

    public ContributionMoneyTransferPackage_ _ContributionMoneyTransferPackage_() {
        try {
            this._ExecuteMoneyTransfer = ((ExecuteMoneyTransfer_) super.getRequest());
            this.Amount = new StringAttribute(this, "Amount");
            this.Authorization = new StringAttribute(this, "Authorization");
            this.FromAccount = new StringAttribute(this, "FromAccount");
            this.InvestorId = new LongAttribute(this, "InvestorId");
            this.MoneyTransferMethod = new StringAttribute(this, "MoneyTransferMethod");
            this.TaxYear = new StringAttribute(this, "TaxYear");
            this.ToAccount = new StringAttribute(this, "ToAccount");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("_ContributionMoneyTransferPackage_", ex);
        }
        return this;
    }

    /**
     * Amount and taxYear are stored exactly as given, without parsing or range checks. Only
     * InvestorIdVal is converted.
     */
    public void prepareVRPC(String InvestorIdVal, String AmountVal, boolean isInstant, String taxYear) {
        try {
            DataRow d_Row = this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.getNewRow();
            this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.Amount.setStringValue(AmountVal, d_Row);
            // The investor id arrives as text and is converted to a long here. Text that does not
            // convert throws, so applyUpdates is never reached and the exception is wrapped below.
            this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.InvestorId.setLongValue(Platform.createLong(InvestorIdVal, false), d_Row);
            this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.Authorization.setStringValue("SimpleAuthorization", d_Row);
            // Instant transfers use InstantMoneyTransferMethod from IngdMoneyTransferAccount; all
            // others use AchMoneyTransferMethod from ThirdPartyBankMoneyTransferAccount. For
            // example, prepareVRPC("42", "100.00", false, y) stores 42L, "100.00",
            // AchMoneyTransferMethod and ThirdPartyBankMoneyTransferAccount.
            if (isInstant) {
                this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.MoneyTransferMethod.setStringValue("InstantMoneyTransferMethod", d_Row);
                this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.FromAccount.setStringValue("IngdMoneyTransferAccount", d_Row);
            } else {
                this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.MoneyTransferMethod.setStringValue("AchMoneyTransferMethod", d_Row);
                this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.FromAccount.setStringValue("ThirdPartyBankMoneyTransferAccount", d_Row);
            }
            // Both branches use the same target account.
            this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.ToAccount.setStringValue("ShareBuilderMoneyTransferAccount", d_Row);
            this._ExecuteMoneyTransfer.ContributionMoneyTransferPackage.TaxYear.setStringValue(taxYear, d_Row);
            // Commits every field in one step. v_vms_key_attr_ is not set.
            d_Row.applyUpdates();
        } catch (Throwable ex) {
            throw new VScriptRuntimeException("prepareVRPC", ex);
        }
    }
}
