/*
 * Holds the reply part that declares no data attribute of its own, only v_vms_key_attr_ and a link
 * back to the owning request. Its fields are null until the underscore init method below assigns
 * them.
 */
package TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponsePackage;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDisbursementResponsePackage_ extends VRPCOutputDataObject {


    /**
     * Returns this same object without side effects.
     */
    public CancelDisbursementResponsePackage_ _D_CancelDisbursementResponsePackage_() {
        return this;
    }


    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public CancelDisbursementResponsePackage_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    /**
     * Sets the request link before creating the attribute, so the link is in place even if the
     * attribute construction fails.
     */
    public CancelDisbursementResponsePackage_ _CancelDisbursementResponsePackage_() {
        try {
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            // Any failure, including a bad cast of the request, is rethrown with this method's
            // name.
            throw new VScriptRuntimeException("_CancelDisbursementResponsePackage_", throwable);
        }
    }
}
