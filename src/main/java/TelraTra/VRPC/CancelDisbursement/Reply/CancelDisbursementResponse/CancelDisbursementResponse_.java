/*
 * Holds the reply part carrying a CancelDisbursementResponse string attribute and the
 * v_vms_key_attr_ attribute, plus a reference to the owning CancelDisbursement_ request.
 * Construction sets up only the superclass; the fields stay null until the underscore init method
 * runs.
 */
package TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponse;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDisbursementResponse_ extends VRPCOutputDataObject {


    /**
     * Returns this same object without changing anything.
     */
    public CancelDisbursementResponse_ _D_CancelDisbursementResponse_() {
        return this;
    }

    public StringAttribute CancelDisbursementResponse;

    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public CancelDisbursementResponse_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    /**
     * Each call builds new attribute objects and overwrites the fields, so references taken from
     * an earlier call no longer match them.
     */
    public CancelDisbursementResponse_ _CancelDisbursementResponse_() {
        try {
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            CancelDisbursementResponse = new StringAttribute(this, "CancelDisbursementResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            // Every Throwable, Errors included, is wrapped with this method's name so the failing
            // init can be traced.
            throw new VScriptRuntimeException("_CancelDisbursementResponse_", throwable);
        }
    }
}
