/*
 * Builds the outgoing request of the AddWatchListName call as an input data object with
 * AddWatchListNameRequestPackage and v_vms_key_attr_ string attributes.
 * _AddWatchListNameMobileRequest_ binds those attributes and the owning request. It must run
 * before prepareVRPC, which reads that request link to get a new data row, writes a string into it
 * and applies the update.
 */
package TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameMobileRequest;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AddWatchListNameMobileRequest_ extends VRPCInputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute AddWatchListNameRequestPackage;
	public StringAttribute v_vms_key_attr_;

	// Class Methods
	public AddWatchListNameMobileRequest_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public AddWatchListNameMobileRequest_ _D_AddWatchListNameMobileRequest_ () {

		return this;

	}

	public AddWatchListNameMobileRequest_ _AddWatchListNameMobileRequest_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			AddWatchListNameRequestPackage = new StringAttribute (this,
					"AddWatchListNameRequestPackage");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_AddWatchListNameMobileRequest_", t);
		}

	}

	public void prepareVRPC () {

		try {

			// Declare variables:
			DataRow row;

			// _AddWatchListName is null until the initializer above runs, so calling prepareVRPC
			// first ends in a NullPointerException, rewrapped as a VScriptRuntimeException tagged
			// prepareVRPC.
			row = _AddWatchListName.AddWatchListNameMobileRequest.getNewRow ();

			// The first argument is the literal text AddWatchListNameRequestPackage, not a value
			// taken from any field or parameter.
			_AddWatchListName.AddWatchListNameMobileRequest.AddWatchListNameRequestPackage
					.setStringValue ("AddWatchListNameRequestPackage", row);

			row.applyUpdates ();

		} catch (Throwable t) {
			throw new VScriptRuntimeException ("prepareVRPC", t);
		}

	}

}
