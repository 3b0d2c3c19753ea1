/*
 * Declares the reply data object that holds the money transfer account groupings of a
 * GetMoneyTransferAccounts request as five string attributes. The constructor only hands the
 * request and name to the base class. The attribute fields and the request back-reference stay
 * null until _MoneyTransferAccounts_ is called, so that initializer must run before any field is
 * read.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.MoneyTransferAccounts;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * <p>Title: MoneyTransferAccounts Data Object </p>
 * <p>Data Object Description: Represents all of the Money Transfer Accounts.</p>
 */
public class MoneyTransferAccounts_
    extends VRPCOutputDataObject
{
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts = null;

    public MoneyTransferAccounts_( VRPCRequest request, String name )
    {
        super ( request, name );
    }

    /**
     * Returns the object unchanged without creating any attributes, unlike
     * _MoneyTransferAccounts_.
     */
    public MoneyTransferAccounts_ _D_MoneyTransferAccounts_ ()
    {
        return this;
    }

    public MoneyTransferAccounts_ _MoneyTransferAccounts_ ()
    {
        try {

            // When the request is not a GetMoneyTransferAccounts_, this cast fails and the catch
            // below wraps the failure.
            this._GetMoneyTransferAccounts = ( ( GetMoneyTransferAccounts_ ) this.getRequest() );
            // Each attribute is registered under a string equal to its field name, so a renamed
            // field keeps its old registered name unless the string is changed too.
            this.IngdMoneyTransferAccounts = new StringAttribute ( this, "IngdMoneyTransferAccounts" );
            this.ShareBuilderMoneyTransferAccounts = new StringAttribute ( this, "ShareBuilderMoneyTransferAccounts" );
            this.ThirdPartyBankMoneyTransferAccounts = new StringAttribute ( this, "ThirdPartyBankMoneyTransferAccounts" );
            this.v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
            this.v_vms_link_attr_ = new StringAttribute ( this, "v_vms_link_attr_" );

            return this;
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "_MoneyTransferAccounts_", t );
        }
    }

    public StringAttribute IngdMoneyTransferAccounts;
    public StringAttribute ShareBuilderMoneyTransferAccounts;
    public StringAttribute ThirdPartyBankMoneyTransferAccounts;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
