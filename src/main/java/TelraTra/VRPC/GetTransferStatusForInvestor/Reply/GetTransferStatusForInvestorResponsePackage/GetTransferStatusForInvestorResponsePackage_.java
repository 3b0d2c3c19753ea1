/*
 * Reply data object carrying three string datasource attributes, Deposits, Disbursements and
 * RecurringDeposits, together with a key attribute and a link-field attribute, bound to the
 * GetTransferStatusForInvestor_ request. After construction,
 * _GetTransferStatusForInvestorResponsePackage_() must be called to resolve the request and create
 * all five attributes; before that call each of those fields is null.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponsePackage;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetTransferStatusForInvestorResponsePackage_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_field_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute Deposits ;
    public StringAttribute Disbursements ;
    public StringAttribute RecurringDeposits ;

    public GetTransferStatusForInvestorResponsePackage_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    public GetTransferStatusForInvestorResponsePackage_ _D_GetTransferStatusForInvestorResponsePackage_()
    {
        return (this);
    }
    /*
     * Initialize all of GetTransferStatusForInvestorResponsePackage_ object's datasource attributes.
     *
     * @return   GetTransferStatusForInvestorResponsePackage_
     */
    public GetTransferStatusForInvestorResponsePackage_ _GetTransferStatusForInvestorResponsePackage_()
    {
        try {
            // If getRequest() yields another request type, the cast throws here, so none of the
            // five attributes is created.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            // The three data attributes are created before the key and link-field attributes, each
            // with this object as owner and its field name as the attribute name.
            Deposits        = new StringAttribute (this,"Deposits");
            Disbursements        = new StringAttribute (this,"Disbursements");
            RecurringDeposits        = new StringAttribute (this,"RecurringDeposits");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");
            v_vms_link_field_attr_                        = new StringAttribute (this, "v_vms_link_field_attr_");

            return(this);
        }
        catch(Throwable t) {
            // Any Throwable from the steps above leaves wrapped in a VScriptRuntimeException
            // naming this initializer.
            throw(new VScriptRuntimeException("_GetTransferStatusForInvestorResponsePackage_", t));
        }
    }
}
