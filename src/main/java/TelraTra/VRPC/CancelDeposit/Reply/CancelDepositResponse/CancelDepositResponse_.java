/*
 * Describes the CancelDepositResponse output of a CancelDeposit VRPC call. The constructor leaves
 * the fields unset, and _CancelDepositResponse_ must run before use. It casts the owning request
 * to CancelDeposit_ and binds the CancelDepositResponse and v_vms_key_attr_ string attributes to
 * this object.
 */
package TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponse;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDepositResponse_ extends VRPCOutputDataObject {

    public CancelDepositResponse_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this as is; the attribute fields stay null.
     */
    public CancelDepositResponse_ _D_CancelDepositResponse_() {
        return this;
    }
   
    public CancelDepositResponse_ _CancelDepositResponse_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.CancelDepositResponse = new StringAttribute(this, "CancelDepositResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            // The cast and both attribute creations fail into one VScriptRuntimeException named
            // after this method.
            throw new VScriptRuntimeException("_CancelDepositResponse_", t);
        }
        return this;
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute CancelDepositResponse;
    public StringAttribute v_vms_key_attr_;
}
