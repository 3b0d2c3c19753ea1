/*
 * Reply data object holding one string datasource attribute,
 * GetTransferStatusForInvestorResponsePackage, plus a key attribute, tied to the
 * GetTransferStatusForInvestor_ request that produced it. Callers construct it with a request and
 * a name, then call _GetTransferStatusForInvestorMobileResponse_(). The constructor here only
 * passes both values to the superclass, so every field declared here stays null until that
 * initializer runs.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorMobileResponse;

import TelraTra.VRPC.GetTransferStatusForInvestor.GetTransferStatusForInvestor_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetTransferStatusForInvestorMobileResponse_ extends VRPCOutputDataObject
{
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor;
    /** Key attribute. */
    public StringAttribute v_vms_key_attr_;
    /**
     *  Object's Datasource Attributes:
     */
    public StringAttribute GetTransferStatusForInvestorResponsePackage ;

    public GetTransferStatusForInvestorMobileResponse_(VRPCRequest request, String name)
    {
        super(request,name);
    }

    public GetTransferStatusForInvestorMobileResponse_ _D_GetTransferStatusForInvestorMobileResponse_()
    {
        return (this);
    }
    /*
     * Initialize all of GetTransferStatusForInvestorMobileResponse_ object's datasource attributes.
     *
     * @return   GetTransferStatusForInvestorMobileResponse_
     */
    public GetTransferStatusForInvestorMobileResponse_ _GetTransferStatusForInvestorMobileResponse_()
    {
        try {
            // Downcasts whatever getRequest() returns; a request of any other type throws
            // ClassCastException, which the catch below wraps.
            _GetTransferStatusForInvestor = (GetTransferStatusForInvestor_)getRequest();

            GetTransferStatusForInvestorResponsePackage        = new StringAttribute (this,"GetTransferStatusForInvestorResponsePackage");
            v_vms_key_attr_                        = new StringAttribute (this, "v_vms_key_attr_");

            return(this);
        }
        catch(Throwable t) {
            // Catches Throwable, so any failure here, including the cast, leaves as a
            // VScriptRuntimeException that names this initializer.
            throw(new VScriptRuntimeException("_GetTransferStatusForInvestorMobileResponse_", t));
        }
    }
}
