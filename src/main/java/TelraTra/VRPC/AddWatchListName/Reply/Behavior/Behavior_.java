/*
 * Holds the Behavior part of the AddWatchListName reply as an output data object with a Value and
 * a v_vms_key_attr_ string attribute. Callers run _Behavior_ after construction to bind both
 * attributes and the request link, and until then the fields are null.
 */
package TelraTra.VRPC.AddWatchListName.Reply.Behavior;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Behavior_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Value;

	// Class Methods
	public Behavior_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public Behavior_ _D_Behavior_ () {

		return this;

	}

	public Behavior_ _Behavior_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			Value = new StringAttribute (this, "Value");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_Behavior_", t);
		}

	}

}
