/*
 * Turns two parallel lists into header rows of the CancelDisbursement VRPC request, one row per
 * position. The initializer must run first to link the owning request and create the Name,
 * Namespace, Value and key attributes. prepareVRPC then writes each row through the owner's
 * VRPCHeader object. Namespace is created but never set in this file.
 */
package TelraTra.VRPC.CancelDisbursement.Request.VRPCHeader;

import TelraTra.VRPC.CancelDisbursement.CancelDisbursement_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{

	/*
	 * Owning request:
	 */
	public CancelDisbursement_ _CancelDisbursement;

	/*
	 * Data attributes for the various attributes on the VRPCInputDataObject component:
	 */
	public StringAttribute Name;
	public StringAttribute Namespace;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;

	/*
	 * Property access methods:
	 */

	public VRPCHeader_ _D_VRPCHeader_() {
		return this;
	}

	/*
	 * Constructors and initializers:
	 */

	public VRPCHeader_(VRPCRequest parent_, String name_) {
		super(parent_, name_);
	}

	/*
	 * Instance Initializer:
	 */
	public VRPCHeader_ _VRPCHeader_() {
		try {

			_CancelDisbursement = (CancelDisbursement_) getRequest();
			(this).Name = new StringAttribute(this, "Name");
			(this).Namespace = new StringAttribute(this, "Namespace");
			(this).Value = new StringAttribute(this, "Value");
			(this).v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			return this;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("_VRPCHeader_", ex);
		}

	}

	/*
	 * Class methods
	 */
	// Adds one header row per name/value pair, keyed by its index.
	public void prepareVRPC (final MutableList headers, final MutableList info)
	{
		try {
			// The loop length comes from headers alone, so info needs at least as many items. An
			// empty headers list adds no rows. Extra info items are ignored.
			for(int k = 0; k < headers.length() ; k++) {
				DataRow __dr = _CancelDisbursement.VRPCHeader.getNewRow();
				// The row key is the loop index as text, so three headers produce rows keyed "0",
				// "1" and "2".
				_CancelDisbursement.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(k), __dr);
				_CancelDisbursement.VRPCHeader.Name.setStringValue(headers.getItem(k), __dr);
				_CancelDisbursement.VRPCHeader.Value.setStringValue(info.getItem(k), __dr);

				// Each row is committed inside the loop, so a failure at position k keeps the rows
				// already applied for 0..k-1.
				__dr.applyUpdates();
			}

			return;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("prepareVRPC", ex);
		}
	}

}
