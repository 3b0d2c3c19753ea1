/*
 * Holds one reply part of the cancel-disbursement call: two string attributes,
 * CancelDisbursementResponsePackage and v_vms_key_attr_, and a link back to the owning request.
 * The constructor only passes the request and name to the superclass. The underscore init method
 * fills all three fields, so it must run before any of them is read.
 */
package TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementMobileResponse;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDisbursementMobileResponse_ extends VRPCOutputDataObject {


    /**
     * Returns this same object and has no other effect.
     */
    public CancelDisbursementMobileResponse_ _D_CancelDisbursementMobileResponse_() {
        return this;
    }

    public StringAttribute CancelDisbursementResponsePackage;

    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public CancelDisbursementMobileResponse_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    public CancelDisbursementMobileResponse_ _CancelDisbursementMobileResponse_() {
        try {
            // The cast fails when the owning request is not a CancelDisbursement_; that failure,
            // like any other here, is rethrown below as a VScriptRuntimeException labelled with
            // this method's name.
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            CancelDisbursementResponsePackage = new StringAttribute(this, "CancelDisbursementResponsePackage");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("_CancelDisbursementMobileResponse_", throwable);
        }
    }
}
