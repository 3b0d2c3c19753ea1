/*
 * Describes the response body of a CancelDeposit VRPC call as an output data object. After
 * construction, _CancelDepositResponseBody_ must be called to fill the fields. It keeps the owning
 * request as a CancelDeposit_ and binds the CancelDepositMobileResponse and v_vms_key_attr_ string
 * attributes by those names.
 */
package TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponseBody;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDepositResponseBody_ extends VRPCOutputDataObject {

    public CancelDepositResponseBody_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this without initialising anything.
     */
    public CancelDepositResponseBody_ _D_CancelDepositResponseBody_() {
        return this;
    }
   
    public CancelDepositResponseBody_ _CancelDepositResponseBody_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            // The attribute is a string named CancelDepositMobileResponse, distinct from the
            // CancelDepositMobileResponse_ class.
            this.CancelDepositMobileResponse = new StringAttribute(this, "CancelDepositMobileResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            // Errors from the cast or the bindings are rethrown wrapped, tagged with this method's
            // name.
            throw new VScriptRuntimeException("_CancelDepositResponseBody_", t);
        }
        return this;
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute CancelDepositMobileResponse;
    public StringAttribute v_vms_key_attr_;
}
