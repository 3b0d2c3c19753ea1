/*
 * Describes the body part of the GetDisbursement request as a data object with two string
 * attributes. After construction, _GetDisbursementRequestBody_ must run to bind the owning request
 * and create the attributes. prepareVRPC then reaches the body object through that request, asks
 * it for a new row and writes one fixed string into it. Calling prepareVRPC first would hit a null
 * request reference, which surfaces as a VScriptRuntimeException.
 */
package TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequestBody;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDisbursementRequestBody_ extends VRPCInputDataObject {

    public GetDisbursementRequestBody_(VRPCRequest prmVRPCRequest, String prmName) {
        super(prmVRPCRequest, prmName);
    }

    /*<category VRPC="PROP">*/
    public GetDisbursement_ _GetDisbursement;
    public StringAttribute GetDisbursementMobileRequest;
    public StringAttribute v_vms_key_attr_;
	/*</category>*/

	/*<category TYPE="DeclareMethod">*/
    public GetDisbursementRequestBody_ _D_GetDisbursementRequestBody_() {
        return this;
    }
	/*</category>*/

	/*<category TYPE="MethodImplementation">*/
    public GetDisbursementRequestBody_ _GetDisbursementRequestBody_() {
        try {/*<category TAG="INIT">*/
            // The owning request must be a GetDisbursement_; any other type fails the cast, and
            // the error is rethrown wrapped with this method's name.
            _GetDisbursement = (GetDisbursement_) getRequest();
            GetDisbursementMobileRequest = new StringAttribute(this, "GetDisbursementMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("_GetDisbursementRequestBody_",e); }
        return this;
    }
    /*</category>*/

    /*<category TYPE="MethodImplementation">*/
    public void prepareVRPC() {
        try {/*<category TAG="PREPARE">*/
			DataRow r = _GetDisbursement.GetDisbursementRequestBody.getNewRow();
			// The value stored is the literal text GetDisbursementMobileRequest, the same as the
			// attribute name, and v_vms_key_attr_ is left unset in this row.
			_GetDisbursement.GetDisbursementRequestBody.GetDisbursementMobileRequest.setStringValue("GetDisbursementMobileRequest", r);
			r.applyUpdates();
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("prepareVRPC",e); }
    }
    /*</category>*/
}
