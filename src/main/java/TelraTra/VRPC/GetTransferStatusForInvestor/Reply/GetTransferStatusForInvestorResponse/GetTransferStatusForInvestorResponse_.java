/*
 * Reply data object with one string datasource attribute, GetTransferStatusForInvestorResponse,
 * plus a key attribute, linked to its GetTransferStatusForInvestor_ request. Setup takes two
 * steps: construct it with a request and a name, then call
 * _GetTransferStatusForInvestorResponse_() to fill the request field and create the attributes.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponse;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetTransferStatusForInvestorResponse_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute GetTransferStatusForInvestorResponse ;

    public GetTransferStatusForInvestorResponse_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    /**
     * Returns this without creating any attribute, so the fields remain null if this is the only
     * setup call made.
     */
    public GetTransferStatusForInvestorResponse_ _D_GetTransferStatusForInvestorResponse_()
    {
        return (this);
    }
    /*
     * Initialize all of GetTransferStatusForInvestorResponse_ object's datasource attributes.
     *
     * @return   GetTransferStatusForInvestorResponse_
     */
    public GetTransferStatusForInvestorResponse_ _GetTransferStatusForInvestorResponse_()
    {
        try {
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            // Each attribute is built with this object as owner and a name string equal to its
            // field name.
            GetTransferStatusForInvestorResponse        = new StringAttribute (this,"GetTransferStatusForInvestorResponse");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");

            return(this);
        }
        catch(Throwable t) {
            throw(new VScriptRuntimeException("_GetTransferStatusForInvestorResponse_", t));
        }
    }
}
