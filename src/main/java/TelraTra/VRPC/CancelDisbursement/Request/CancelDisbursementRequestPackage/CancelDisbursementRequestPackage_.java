/*
 * Fills the package element of the CancelDisbursement VRPC request with one row holding the
 * disbursement number and an Account16 value. The initializer must run after construction so that
 * _CancelDisbursement and the Number and Account16 attributes exist. prepareVRPC is the only step
 * that takes caller data.
 */
package TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequestPackage;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelDisbursementRequestPackage_ extends VRPCInputDataObject
{

	/*
	 * Owning request:
	 */
	public CancelDisbursement_ _CancelDisbursement;

	/*
	 * Data attributes for the various attributes on the VRPCInputDataObject component:
	 */
	public StringAttribute Account16;
	public StringAttribute Number;
	public StringAttribute v_vms_key_attr_;

	/*
	 * Property access methods:
	 */

	public CancelDisbursementRequestPackage_ _D_CancelDisbursementRequestPackage_() {
		return this;
	}

	/*
	 * Constructors and initializers:
	 */

	public CancelDisbursementRequestPackage_(VRPCRequest parent_, String name_) {
		super(parent_, name_);
	}

	/*
	 * Instance Initializer:
	 */
	public CancelDisbursementRequestPackage_ _CancelDisbursementRequestPackage_() {
		try {

			// Without this cast and assignment, prepareVRPC would fail on a null owner, which is
			// why the initializer must come before it.
			_CancelDisbursement = (CancelDisbursement_) getRequest();
			this.Account16 = new StringAttribute(this, "Account16");
			this.Number = new StringAttribute(this, "Number");
			this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("_CancelDisbursementRequestPackage_", ex);
		}

	}

	/*
	 * Class methods
	 */
	public void prepareVRPC (final String disbursementNumber)
	{
		try {
			DataRow __dr = _CancelDisbursement.CancelDisbursementRequestPackage.getNewRow();
			// Number takes the caller's disbursementNumber exactly as given; no check or
			// formatting happens here.
			_CancelDisbursement.CancelDisbursementRequestPackage.Number.setStringValue(disbursementNumber, __dr);
		
			// Account16 receives the literal "Account16", not an account value, so the row's
			// content here does not vary between calls.
			_CancelDisbursement.CancelDisbursementRequestPackage.Account16.setStringValue("Account16", __dr);

			// Both values stay pending on __dr until this commits the row; an exception before it
			// leaves no row applied.
			__dr.applyUpdates();

			return;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}

}
