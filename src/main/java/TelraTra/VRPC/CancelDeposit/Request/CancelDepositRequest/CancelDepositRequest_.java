/*
 * Describes the CancelDepositRequest input of a CancelDeposit VRPC call. _CancelDepositRequest_
 * casts the owning request to CancelDeposit_ and binds the CancelDepositRequest and
 * v_vms_key_attr_ attributes. prepareVRPC then adds one row through the request's
 * CancelDepositRequest_ member. That member's name ends in an underscore, unlike the attribute of
 * the same base name.
 */
package TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequest;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDepositRequest_ extends VRPCInputDataObject {

    public CancelDepositRequest_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this; the fields stay null.
     */
    public CancelDepositRequest_ _D_CancelDepositRequest_() {
        return this;
    }
   
    public CancelDepositRequest_ _CancelDepositRequest_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.CancelDepositRequest = new StringAttribute(this, "CancelDepositRequest");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_CancelDepositRequest_", t);
        }
        return this;
    }

    /**
     * Requires _CancelDepositRequest_ to have run, otherwise _CancelDeposit is null and the call
     * fails wrapped.
     */
    public void prepareVRPC() {
        try { 
            DataRow _workDataRow = _CancelDeposit.CancelDepositRequest_.getNewRow();
            // The stored value is the one-character string "_"; v_vms_key_attr_ is not written.
            _CancelDeposit.CancelDepositRequest_.CancelDepositRequest.setStringValue("_", _workDataRow);
            _workDataRow.applyUpdates();
        } catch (Throwable t) {
            // Rethrows failures as a VScriptRuntimeException named prepareVRPC.
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute CancelDepositRequest;
    public StringAttribute v_vms_key_attr_;
}
