/*
 * Supplies the CancelDisbursementRequestBody element of the CancelDisbursement VRPC request as one
 * row with a single string value. As with the other input objects, the constructor registers the
 * object, the initializer must run next to link the owning request and create the attributes, and
 * prepareVRPC then fills the row through the owner's fields.
 */
package TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequestBody;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDisbursementRequestBody_ extends VRPCInputDataObject
{

	/*
	 * Owning request:
	 */
	public CancelDisbursement_ _CancelDisbursement;

	/*
	 * Data attributes for the various attributes on the VRPCInputDataObject component:
	 */
	public StringAttribute CancelDisbursementMobileRequest;
	public StringAttribute v_vms_key_attr_;

	/*
	 * Property access methods:
	 */

	public CancelDisbursementRequestBody_ _D_CancelDisbursementRequestBody_() {
		return this;
	}

	/*
	 * Constructors and initializers:
	 */

	public CancelDisbursementRequestBody_(VRPCRequest parent_, String name_) {
		super(parent_, name_);
	}

	/*
	 * Instance Initializer:
	 */
	public CancelDisbursementRequestBody_ _CancelDisbursementRequestBody_() {
		try {

			// The cast ties this object to a CancelDisbursement_ parent, and every later call
			// depends on it. A mismatch surfaces as a VScriptRuntimeException rather than a bare
			// ClassCastException.
			_CancelDisbursement = (CancelDisbursement_) getRequest();
			this.CancelDisbursementMobileRequest = new StringAttribute(this, "CancelDisbursementMobileRequest");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("_CancelDisbursementRequestBody_", ex);
		}

	}

	/*
	 * Class methods
	 */
	public void prepareVRPC ()
	{
		try {
			DataRow __dr = _CancelDisbursement.CancelDisbursementRequestBody.getNewRow();
			// The value written is the attribute's own name as a literal string. It is set on the
			// row returned by getNewRow just above and is lost if applyUpdates is skipped.
			_CancelDisbursement.CancelDisbursementRequestBody.CancelDisbursementMobileRequest.setStringValue("CancelDisbursementMobileRequest", __dr);

			__dr.applyUpdates();

			return;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}

}
