/*
 * Builds the single input row for the CancelDisbursementRequest element of the CancelDisbursement
 * VRPC request. The constructor only registers the object with its parent. The
 * _CancelDisbursementRequest_ initializer must then run to bind the owning request and create the
 * two string attributes. prepareVRPC later reaches those through _CancelDisbursement, not through
 * this.
 */
package TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequest;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDisbursementRequest_ extends VRPCInputDataObject
{

	/*
	 * Owning request:
	 */
	public CancelDisbursement_ _CancelDisbursement;

	/*
	 * Data attributes for the various attributes on the VRPCInputDataObject component:
	 */
	public StringAttribute CancelDisbursementRequest;
	public StringAttribute v_vms_key_attr_;

	/*
	 * Property access methods:
	 */

	public CancelDisbursementRequest_ _D_CancelDisbursementRequest_() {
		return this;
	}

	/*
	 * Constructors and initializers:
	 */

	public CancelDisbursementRequest_(VRPCRequest parent_, String name_) {
		super(parent_, name_);
	}

	/*
	 * Instance Initializer:
	 */
	public CancelDisbursementRequest_ _CancelDisbursementRequest_() {
		try {

			// getRequest() is cast to CancelDisbursement_, so any other parent request type fails
			// here, and the catch rethrows it as a VScriptRuntimeException named after this
			// initializer.
			_CancelDisbursement = (CancelDisbursement_) getRequest();
			this.CancelDisbursementRequest = new StringAttribute(this, "CancelDisbursementRequest");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("_CancelDisbursementRequest_", ex);
		}

	}

	/*
	 * Class methods
	 */
	public void prepareVRPC () {
		try {
			DataRow __dr = _CancelDisbursement.CancelDisbursementRequest_.getNewRow();
			// The value written is the fixed literal "_", not caller data, and it exists only in
			// the new row until applyUpdates commits it.
			_CancelDisbursement.CancelDisbursementRequest_.CancelDisbursementRequest.setStringValue("_", __dr);

			__dr.applyUpdates();

			return;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}

}
