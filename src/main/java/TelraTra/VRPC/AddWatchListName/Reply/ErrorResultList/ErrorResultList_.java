/*
 * Describes the error list of the AddWatchListName reply as an output data object with Error and
 * v_vms_key_attr_ string attributes, alongside a link to the owning request. The fields are bound
 * in _ErrorResultList_, which must run before they are used.
 */
package TelraTra.VRPC.AddWatchListName.Reply.ErrorResultList;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResultList_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Error;

	// Class Methods
	public ErrorResultList_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public ErrorResultList_ _D_ErrorResultList_ () {

		return this;

	}

	public ErrorResultList_ _ErrorResultList_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			// A failure in any of these constructors aborts the rest, leaving the later fields
			// null.
			Error = new StringAttribute (this, "Error");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_ErrorResultList_", t);
		}

	}

}
