/*
 * Models the response body of the AddWatchListName call as an output data object with two string
 * attributes and a link to its owning request. Construction only passes parent and childName to
 * the base class, and the fields stay null until _AddWatchListNameResponseBody_ runs.
 */
package TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponseBody;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddWatchListNameResponseBody_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute AddWatchListNameMobileResponse;
	public StringAttribute v_vms_key_attr_;

	// Class Methods
	public AddWatchListNameResponseBody_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public AddWatchListNameResponseBody_ _D_AddWatchListNameResponseBody_ () {

		return this;

	}

	public AddWatchListNameResponseBody_ _AddWatchListNameResponseBody_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			AddWatchListNameMobileResponse = new StringAttribute (this,
					"AddWatchListNameMobileResponse");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			// Any Throwable, such as a ClassCastException when getRequest does not return an
			// AddWatchListName_, is rewrapped and tagged with this method's name.
			throw new VScriptRuntimeException ("_AddWatchListNameResponseBody_",
					t);
		}

	}

}
