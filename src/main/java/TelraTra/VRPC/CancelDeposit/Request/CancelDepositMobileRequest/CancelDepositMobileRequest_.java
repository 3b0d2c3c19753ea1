/*
 * Describes the mobile request input of a CancelDeposit VRPC call. _CancelDepositMobileRequest_
 * binds the CancelDepositRequestPackage and v_vms_key_attr_ attributes and stores the owning
 * request. prepareVRPC must come after it and adds one row through that request. Calling
 * prepareVRPC twice adds two rows, each holding the same text.
 */
package TelraTra.VRPC.CancelDeposit.Request.CancelDepositMobileRequest;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDepositMobileRequest_ extends VRPCInputDataObject {

    public CancelDepositMobileRequest_(VRPCRequest rpcRequest, String name) {
        super(rpcRequest,name);

    }

    /**
     * Returns this untouched.
     */
    public CancelDepositMobileRequest_ _D_CancelDepositMobileRequest_() {
        return this;
    }
   
    public CancelDepositMobileRequest_ _CancelDepositMobileRequest_() {
        try {
            _CancelDeposit = (CancelDeposit_) this.getRequest();
            this.CancelDepositRequestPackage = new StringAttribute(this, "CancelDepositRequestPackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_CancelDepositMobileRequest_", t);
        }
        return this;
    }

    /**
     * Takes no input: the only value written is a fixed string, and v_vms_key_attr_ is left unset.
     */
    public void prepareVRPC() {
        try { 
            // The row is taken from the request's CancelDepositMobileRequest object, so
            // _CancelDeposit must already be set.
            DataRow _workDataRow = _CancelDeposit.CancelDepositMobileRequest.getNewRow();
            // The value stored is the literal text CancelDepositRequestPackage, the same as the
            // attribute name.
            _CancelDeposit.CancelDepositMobileRequest.CancelDepositRequestPackage.setStringValue("CancelDepositRequestPackage", _workDataRow);
            _workDataRow.applyUpdates();
        } catch (Throwable t) {
            // Any failure, including a null _CancelDeposit, is rethrown tagged prepareVRPC.
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }

    public CancelDeposit_ _CancelDeposit;
    public StringAttribute CancelDepositRequestPackage;
    public StringAttribute v_vms_key_attr_;
}
