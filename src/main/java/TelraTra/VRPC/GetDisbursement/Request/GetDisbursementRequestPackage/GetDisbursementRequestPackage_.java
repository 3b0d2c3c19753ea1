/*
 * Describes the package part of the GetDisbursement request, holding an account, an
 * instant-transfer flag and a number. _GetDisbursementRequestPackage_ binds the owning
 * GetDisbursement_ request and creates the four attributes. It has to run before prepareVRPC,
 * which writes its values into a new row obtained from that request's
 * GetDisbursementRequestPackage object. A new row is requested on every call to prepareVRPC.
 */
package TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequestPackage;

import TelraTra.VRPC.GetDisbursement.GetDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IBoolean;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetDisbursementRequestPackage_ extends VRPCInputDataObject {

    public GetDisbursementRequestPackage_(VRPCRequest prmVRPCRequest, String prmName) {
        super(prmVRPCRequest, prmName);
    }

    /*<category VRPC="PROP">*/
    public GetDisbursement_ _GetDisbursement;
    public StringAttribute Account16;
    public BooleanAttribute IsInstantTransfer;
    public StringAttribute Number;
    public StringAttribute v_vms_key_attr_;
	/*</category>*/

	/*<category TYPE="DeclareMethod">*/
    public GetDisbursementRequestPackage_ _D_GetDisbursementRequestPackage_() {
        return this;
    }
	/*</category>*/

	/*<category TYPE="MethodImplementation">*/
    public GetDisbursementRequestPackage_ _GetDisbursementRequestPackage_() {
        try {/*<category TAG="INIT">*/
            _GetDisbursement = (GetDisbursement_) getRequest();
            Account16 = new StringAttribute(this, "Account16");
            IsInstantTransfer = new BooleanAttribute(this, "IsInstantTransfer");
            Number = new StringAttribute(this, "Number");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("_GetDisbursementRequestPackage_",e); }
        return this;
    }
    /*</category>*/

    /*<category TYPE="MethodImplementation">*/
    public void prepareVRPC(String Number, IBoolean IsInstantTransfer) {
        try {/*<category TAG="PREPARE">*/			
			DataRow r = _GetDisbursement.GetDisbursementRequestPackage.getNewRow();
			_GetDisbursement.GetDisbursementRequestPackage.Number.setStringValue(Number, r);
			_GetDisbursement.GetDisbursementRequestPackage.IsInstantTransfer.setBooleanValue(IsInstantTransfer, r);
			// Account16 gets the literal text Account16 rather than a caller value, and
			// v_vms_key_attr_ is not set here.
			_GetDisbursement.GetDisbursementRequestPackage.Account16.setStringValue("Account16", r);
			// Updates are applied only after all three values have been set on r.
			r.applyUpdates();
			/*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("prepareVRPC",e); }
    }
    /*</category>*/
}
