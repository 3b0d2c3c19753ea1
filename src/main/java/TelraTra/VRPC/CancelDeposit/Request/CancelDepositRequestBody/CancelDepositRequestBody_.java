/*
 * Builds the body part of a cancel-deposit request as one data row. Setup takes two steps: the
 * constructor registers the object under a name with its request, then _CancelDepositRequestBody_
 * links the owning CancelDeposit_ and creates the attributes. prepareVRPC needs both steps done,
 * and it writes through the request's CancelDepositRequestBody field, so that field must point at
 * an initialized instance.
 */
package TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequestBody;

import TelraTra.VRPC.CancelDeposit.CancelDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDepositRequestBody_ extends VRPCInputDataObject {
    
    public CancelDeposit_ _CancelDeposit;
    
    public StringAttribute CancelDepositMobileRequest;
    
    public StringAttribute v_vms_key_attr_;
    
    public CancelDepositRequestBody_(VRPCRequest request, String name) {
        super(request, name);
    }
    
    public CancelDepositRequestBody_ _D_CancelDepositRequestBody_() {
        return this;
    }
    
    /**
     * Initializer that runs after the constructor and returns this for chaining; the cast fails
     * unless the request given to the constructor is a CancelDeposit_, and any failure is rethrown
     * as VScriptRuntimeException naming this method.
     */
    public CancelDepositRequestBody_ _CancelDepositRequestBody_() {
        try {
            this._CancelDeposit = (CancelDeposit_)this.getRequest();
            this.CancelDepositMobileRequest = new StringAttribute(this, "CancelDepositMobileRequest");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("_CancelDepositRequestBody_", t);
        }
    }
    
    public void prepareVRPC() {
        try {
            // If _CancelDeposit or the request's body field is still null, this line throws a
            // NullPointerException, which is wrapped below.
            DataRow row = this._CancelDeposit.CancelDepositRequestBody.getNewRow();
            this._CancelDeposit.CancelDepositRequestBody.CancelDepositMobileRequest.setStringValue("CancelDepositMobileRequest", row);
            row.applyUpdates();
            return;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("prepareVRPC", t);
        }
    }
}
