/*
 * Declares the reply data object for a single Share Builder money transfer account and builds
 * queries over its rows. Its attributes are strings for identifiers, cash figures and institution
 * details, plus one boolean. Both getAccount overloads resolve to byId, which filters on
 * AccountNumber, while getMoneyTransferAccounts resolves to byNaturalOrder, which applies no
 * filter. Every query reads attribute fields that only _ShareBuilderMoneyTransferAccount_ creates,
 * so that initializer has to run before any query method. The initializer and each query method
 * wrap any Throwable in a VScriptRuntimeException named after themselves.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ShareBuilderMoneyTransferAccount;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;
import com.telrebex.common.toolkit.platform.Platform;

/**
 * <p>Title: ShareBuilderMoneyTransferAccount Data Object</p>
 * <p>Data Object Description: Represents a Share Builder Money Transfer Account.</p>
 */
public class ShareBuilderMoneyTransferAccount_
    extends VRPCOutputDataObject
{
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts = null;

    public ShareBuilderMoneyTransferAccount_( VRPCRequest request, String name )
    {
        super ( request, name );
    }

    public ShareBuilderMoneyTransferAccount_ _D_ShareBuilderMoneyTransferAccount_ ()
    {
        return this;
    }

    public ShareBuilderMoneyTransferAccount_ _ShareBuilderMoneyTransferAccount_ ()
    {
        try {

            // If this cast fails, none of the attributes below are created and their fields stay
            // null.
            this._GetMoneyTransferAccounts = ( ( GetMoneyTransferAccounts_ ) this.getRequest() );
            this.Account16 = new StringAttribute ( this, "Account16" );
            this.AccountNickname = new StringAttribute ( this, "AccountNickname" );
            this.AccountNumber = new StringAttribute ( this, "AccountNumber" );
            this.CashAvailableForWithdrawal = new StringAttribute ( this, "CashAvailableForWithdrawal" );
            this.CashAvailableForWithdrawalToday = new StringAttribute ( this, "CashAvailableForWithdrawalToday" );
            this.CurrentAndPreviousIraContributions = new StringAttribute ( this, "CurrentAndPreviousIraContributions" );
            this.DisplayTaxYearOptions = new BooleanAttribute ( this, "DisplayTaxYearOptions" );
            this.IngdBankCif = new StringAttribute ( this, "IngdBankCif" );
            this.InstitutionType = new StringAttribute ( this, "InstitutionType" );
            this.LegalAccountType = new StringAttribute ( this, "LegalAccountType" );
            this.MoneyTransferRestrictions = new StringAttribute ( this, "MoneyTransferRestrictions" );
            // Unlike the restrictions object, this class creates no link attribute, only the key
            // attribute that byId passes to createDataQuery.
            this.v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );

            return this;
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "_ShareBuilderMoneyTransferAccount_", t );
        }
    }

    public DataQuery byId ( String pAccountNumber )
    {
        try {

            // Matches on AccountNumber rather than on the key attribute. For example,
            // byId("12345") gives one equality constraint, AccountNumber = "12345", with
            // v_vms_key_attr_ and true passed as the other arguments.
            return ( this.createDataQuery ( new DataConstraint [] { new EQConstraint( this.AccountNumber,
                                            pAccountNumber ) }, this.v_vms_key_attr_, true ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "byId", t );
        }
    }

    public DataQuery byNaturalOrder ()
    {
        try {

            // The constraint array is empty and null takes the place of the key attribute that
            // byId passes, so the query carries no filter.
            return ( this.createDataQuery ( new DataConstraint [] { }, null , true ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "byNaturalOrder", t );
        }
    }

    public DataQuery getAccount ( int pAccountNumber )
    {
        try {

            // The int is turned into a string with Platform.toString and then follows the same
            // path as the String overload, so both overloads end in byId.
            return ( this.byId ( Platform.toString ( pAccountNumber ) ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "getAccount", t );
        }
    }

    public DataQuery getAccount ( String pAccountNumber )
    {
        try {

            return ( this.byId ( pAccountNumber ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "getAccount", t );
        }
    }

    public DataQuery getMoneyTransferAccounts ()
    {
        try {

            // Returns every row through the unfiltered byNaturalOrder query instead of filtering
            // by account.
            return ( this.byNaturalOrder () );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "getMoneyTransferAccounts", t );
        }
    }

    public StringAttribute Account16;
    public StringAttribute AccountNickname;
    public StringAttribute AccountNumber;
    public StringAttribute CashAvailableForWithdrawal;
    public StringAttribute CashAvailableForWithdrawalToday;
    public StringAttribute CurrentAndPreviousIraContributions;
    public BooleanAttribute DisplayTaxYearOptions;
    public StringAttribute IngdBankCif;
    public StringAttribute InstitutionType;
    public StringAttribute LegalAccountType;
    public StringAttribute MoneyTransferRestrictions;
    public StringAttribute v_vms_key_attr_;
}
