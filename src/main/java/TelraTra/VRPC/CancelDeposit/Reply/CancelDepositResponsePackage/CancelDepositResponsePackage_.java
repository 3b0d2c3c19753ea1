/*
 * Describes the response package of a CancelDeposit VRPC call. Its only data attribute is
 * v_vms_key_attr_. That attribute and the request link are set by _CancelDepositResponsePackage_,
 * which has to run after construction and before either field is read.
 */
package TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponsePackage;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDepositResponsePackage_ extends VRPCOutputDataObject {

    public CancelDepositResponsePackage_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this; both fields remain null.
     */
    public CancelDepositResponsePackage_ _D_CancelDepositResponsePackage_() {
        return this;
    }
   
    public CancelDepositResponsePackage_ _CancelDepositResponsePackage_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            // A request that is not a CancelDeposit_ fails here as a VScriptRuntimeException.
            throw new VScriptRuntimeException("_CancelDepositResponsePackage_", t);
        }
        return this;
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute v_vms_key_attr_;
}
