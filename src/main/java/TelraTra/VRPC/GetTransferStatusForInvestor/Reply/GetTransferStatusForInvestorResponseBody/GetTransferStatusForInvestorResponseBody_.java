/*
 * Reply data object exposing one string datasource attribute,
 * GetTransferStatusForInvestorMobileResponse, and a key attribute, bound to the
 * GetTransferStatusForInvestor_ request. Construction only hands the request and name to
 * VRPCOutputDataObject. _GetTransferStatusForInvestorResponseBody_() must run before the fields
 * are read, since it is the only method here that assigns them.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponseBody;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetTransferStatusForInvestorResponseBody_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute GetTransferStatusForInvestorMobileResponse ;

    public GetTransferStatusForInvestorResponseBody_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    public GetTransferStatusForInvestorResponseBody_ _D_GetTransferStatusForInvestorResponseBody_()
    {
        return (this);
    }
    /*
     * Initialize all of GetTransferStatusForInvestorResponseBody_ object's datasource attributes.
     *
     * @return   GetTransferStatusForInvestorResponseBody_
     */
    public GetTransferStatusForInvestorResponseBody_ _GetTransferStatusForInvestorResponseBody_()
    {
        try {
            // Reads the request back through getRequest() and narrows it; if it is not a
            // GetTransferStatusForInvestor_, the cast throws and the attributes below are never
            // created.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            GetTransferStatusForInvestorMobileResponse        = new StringAttribute (this,"GetTransferStatusForInvestorMobileResponse");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");

            return(this);
        }
        catch(Throwable t) {
            // Wraps any Throwable with this initializer's name as context.
            throw(new VScriptRuntimeException("_GetTransferStatusForInvestorResponseBody_", t));
        }
    }
}
