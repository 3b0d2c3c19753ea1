/*
 * Describes the CancelDisbursementMobileRequest input part with a CancelDisbursementRequestPackage
 * string attribute and v_vms_key_attr_. The underscore init method links it to the owning request
 * and creates both attributes. prepareVRPC then adds one new row through the request's
 * CancelDisbursementMobileRequest object, puts a fixed text into the package column and applies
 * the row, so init must come first.
 */
package TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementMobileRequest;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDisbursementMobileRequest_ extends VRPCInputDataObject {


    /**
     * Returns this same object unchanged.
     */
    public CancelDisbursementMobileRequest_ _D_CancelDisbursementMobileRequest_() {
        return this;
    }

    public StringAttribute CancelDisbursementRequestPackage;


    public StringAttribute v_vms_key_attr_;


    public CancelDisbursement_ _CancelDisbursement;


    public CancelDisbursementMobileRequest_(VRPCRequest vrpcrequest, String name) {
        super(vrpcrequest, name);
    }

    public CancelDisbursementMobileRequest_ _CancelDisbursementMobileRequest_() {
        try {
            _CancelDisbursement = (CancelDisbursement_ ) getRequest();
            CancelDisbursementRequestPackage = new StringAttribute(this, "CancelDisbursementRequestPackage");

            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("_CancelDisbursementMobileRequest_", throwable);
        }
    }
    /**
     * Takes no arguments, so the row it adds carries no caller data; each call adds another row.
     */
    public void prepareVRPC() {
        try {
            DataRow dataRow = _CancelDisbursement.CancelDisbursementMobileRequest.getNewRow();
            // The value written is the fixed text "CancelDisbursementRequestPackage", which is
            // identical to the attribute's own name, not a value computed from any input.
            _CancelDisbursement.CancelDisbursementMobileRequest.CancelDisbursementRequestPackage.setStringValue("CancelDisbursementRequestPackage",dataRow);
            dataRow.applyUpdates();

        } catch (Throwable throwable) {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }
}
