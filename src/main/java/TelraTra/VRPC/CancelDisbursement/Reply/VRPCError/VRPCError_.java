/*
 * Holds the error reply of the cancel-disbursement call as Message and StackTrace string
 * attributes plus v_vms_key_attr_, with a link to the owning request. The constructor sets up only
 * the superclass; the underscore init method creates the attributes and must run before they are
 * read.
 */
package TelraTra.VRPC.CancelDisbursement.Reply.VRPCError;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {


    /**
     * Returns this same object and changes nothing.
     */
    public VRPCError_ _D_VRPCError_() {
        return this;
    }

    public StringAttribute Message;

    public StringAttribute StackTrace;

    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public VRPCError_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    public VRPCError_ _VRPCError_() {
        try {
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            Message = new StringAttribute(this, "Message");
            StackTrace = new StringAttribute(this, "StackTrace");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable throwable) {
            // Errors raised while building the error reply's own fields are wrapped with this
            // method's name.
            throw new VScriptRuntimeException("_VRPCError_", throwable);
        }
    }
}
