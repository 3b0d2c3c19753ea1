/*
 * Declares the reply data object that groups Share Builder money transfer accounts, holding one
 * account attribute plus key and link attributes. The constructor only passes the request and name
 * to the base class. _ShareBuilderMoneyTransferAccounts_ must then run to set the request
 * back-reference and create the attributes, which otherwise stay null. The class defines no query
 * methods of its own.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.ShareBuilderMoneyTransferAccounts;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * <p>Title: ShareBuilderMoneyTransferAccounts Data Object</p>
 * <p>Data Object Description: Represents all Share Builder Money Transfer Accounts.</p>
 */
public class ShareBuilderMoneyTransferAccounts_
    extends VRPCOutputDataObject
{
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts = null;

    public ShareBuilderMoneyTransferAccounts_( VRPCRequest request, String name )
    {
        super ( request, name );
    }

    public ShareBuilderMoneyTransferAccounts_ _D_ShareBuilderMoneyTransferAccounts_ ()
    {
        return this;
    }

    public ShareBuilderMoneyTransferAccounts_ _ShareBuilderMoneyTransferAccounts_ ()
    {
        try {

            // A request of any other type makes this cast throw. The catch then wraps it in a
            // VScriptRuntimeException named after this method, and no attribute is created.
            this._GetMoneyTransferAccounts = ( ( GetMoneyTransferAccounts_ ) this.getRequest() );
            this.ShareBuilderMoneyTransferAccount = new StringAttribute ( this, "ShareBuilderMoneyTransferAccount" );
            this.v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
            this.v_vms_link_attr_ = new StringAttribute ( this, "v_vms_link_attr_" );

            return this;
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "_ShareBuilderMoneyTransferAccounts_", t );
        }
    }

    public StringAttribute ShareBuilderMoneyTransferAccount;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
