/*
 * Declares the reply data object for money transfer restrictions, with five boolean deny flags
 * plus key and link attributes, and builds queries that select restriction rows by link value. The
 * constructor leaves every attribute null, so _MoneyTransferRestrictions_ must run before byLink,
 * which reads v_vms_link_attr_ and v_vms_key_attr_. getLinkedRestrictions is a thin entry point
 * that forwards to byLink.
 */
package TelraTra.VRPC.GetMoneyTransferAccounts.Reply.MoneyTransferRestrictions;

import TelraTra.VRPC.GetMoneyTransferAccounts.GetMoneyTransferAccounts_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.application.vdsc.EQConstraint;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataConstraint;
import com.telrebex.common.toolkit.bl.datasource.DataQuery;

/**
 * <p>Title: MoneyTransferRestrictions Data Object</p>
 * <p>Data Object Description: Represents the restrictions regarding Money transfers, looked up by their link
 * attribute</p>
 */
public class MoneyTransferRestrictions_
    extends VRPCOutputDataObject
{
    public GetMoneyTransferAccounts_ _GetMoneyTransferAccounts = null;

    public MoneyTransferRestrictions_( VRPCRequest request, String name )
    {
        super ( request, name );
    }

    public MoneyTransferRestrictions_ _D_MoneyTransferRestrictions_ ()
    {
        return this;
    }

    public MoneyTransferRestrictions_ _MoneyTransferRestrictions_ ()
    {
        try {

            // If this cast fails because the request is another type, control jumps to the catch
            // and none of the attribute fields below are set.
            this._GetMoneyTransferAccounts = ( ( GetMoneyTransferAccounts_ ) this.getRequest() );
            this.DenyAchIn = new BooleanAttribute ( this, "DenyAchIn" );
            this.DenyCashDisbursementRequest = new BooleanAttribute ( this, "DenyCashDisbursementRequest" );
            this.DenyCashReceipts = new BooleanAttribute ( this, "DenyCashReceipts" );
            this.DenyInstantMoneyTransferIn = new BooleanAttribute ( this, "DenyInstantMoneyTransferIn" );
            this.DenyInstantMoneyTransferOut = new BooleanAttribute ( this, "DenyInstantMoneyTransferOut" );
            this.v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
            this.v_vms_link_attr_ = new StringAttribute ( this, "v_vms_link_attr_" );

            return this;
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "_MoneyTransferRestrictions_", t );
        }
    }

    public DataQuery byLink ( String pLink )
    {
        try {

            // Builds a query with a single equality constraint on the link attribute and passes
            // the key attribute and true through to createDataQuery. For example, byLink("A1")
            // selects rows whose v_vms_link_attr_ equals "A1". If the initializer has not run,
            // both attributes are still null at this point.
            return ( this.createDataQuery ( new DataConstraint [] { new EQConstraint( this.v_vms_link_attr_,
                                            pLink ) }, this.v_vms_key_attr_, true ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "byLink", t );
        }
    }

    public DataQuery getLinkedRestrictions ( String pAccountNumber )
    {
        try {

            // The account number is used directly as the link value, so restrictions belong to an
            // account when their link attribute equals that account's number.
            return ( this.byLink ( pAccountNumber ) );
        }
        catch ( Throwable t ) {
            throw new VScriptRuntimeException ( "getLinkedRestrictions", t );
        }
    }

    public BooleanAttribute DenyAchIn;
    public BooleanAttribute DenyCashDisbursementRequest;
    public BooleanAttribute DenyCashReceipts;
    public BooleanAttribute DenyInstantMoneyTransferIn;
    public BooleanAttribute DenyInstantMoneyTransferOut;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;
}
