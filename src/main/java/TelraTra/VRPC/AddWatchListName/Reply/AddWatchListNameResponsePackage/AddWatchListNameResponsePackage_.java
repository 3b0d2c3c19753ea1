/*
 * Models the response package of the AddWatchListName call as an output data object with
 * UpdateResult, WatchListId and v_vms_key_attr_ string attributes and a back link to the request.
 * The constructor sets none of these; _AddWatchListNameResponsePackage_ fills all four and returns
 * this, so it can be chained right after new.
 */
package TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponsePackage;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddWatchListNameResponsePackage_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute UpdateResult;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute WatchListId;

	// Class Methods
	public AddWatchListNameResponsePackage_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	/**
	 * Only returns this and assigns no attribute.
	 */
	public AddWatchListNameResponsePackage_ _D_AddWatchListNameResponsePackage_ () {

		return this;

	}

	public AddWatchListNameResponsePackage_ _AddWatchListNameResponsePackage_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			// Each StringAttribute is bound to this object under a name identical to its field
			// name.
			UpdateResult = new StringAttribute (this, "UpdateResult");

			WatchListId = new StringAttribute (this, "WatchListId");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_AddWatchListNameResponsePackage_", t);
		}

	}

}
