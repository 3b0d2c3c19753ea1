/*
 * Holds a reply part whose data attribute is named CancelDisbursementMobileResponse, matching the
 * name of another reply class, alongside v_vms_key_attr_ and a link to the owning request. As in
 * the other reply parts, the constructor only hands the request and name up, and the underscore
 * init method must run before the fields are used.
 */
package TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponseBody;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDisbursementResponseBody_ extends VRPCOutputDataObject {


    /**
     * Returns this same object; nothing else happens.
     */
    public CancelDisbursementResponseBody_ _D_CancelDisbursementResponseBody_() {
        return this;
    }

    public StringAttribute CancelDisbursementMobileResponse;

    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public CancelDisbursementResponseBody_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    public CancelDisbursementResponseBody_ _CancelDisbursementResponseBody_() {
        try {
            // getRequest is expected to yield the CancelDisbursement_ that owns this part; any
            // other type throws here and is wrapped below.
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            CancelDisbursementMobileResponse = new StringAttribute(this, "CancelDisbursementMobileResponse");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("_CancelDisbursementResponseBody_", throwable);
        }
    }
}
