/*
 * Describes the mobile response of a CancelDeposit VRPC call as an output data object. The
 * framework builds it with the constructor, then _CancelDepositMobileResponse_ must run before any
 * field is used. That method links the object back to its owning CancelDeposit_ request and binds
 * the CancelDepositResponsePackage and v_vms_key_attr_ string attributes.
 */
package TelraTra.VRPC.CancelDeposit.Reply.CancelDepositMobileResponse;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDepositMobileResponse_ extends VRPCOutputDataObject {

    public CancelDepositMobileResponse_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this without binding anything, so the fields stay null.
     */
    public CancelDepositMobileResponse_ _D_CancelDepositMobileResponse_() {
        return this;
    }
   
    public CancelDepositMobileResponse_ _CancelDepositMobileResponse_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.CancelDepositResponsePackage = new StringAttribute(this, "CancelDepositResponsePackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            // Any failure, such as a request that is not a CancelDeposit_, surfaces as a
            // VScriptRuntimeException tagged with this method's name.
            throw new VScriptRuntimeException("_CancelDepositMobileResponse_", t);
        }
        return this;
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute CancelDepositResponsePackage;
    public StringAttribute v_vms_key_attr_;
}
