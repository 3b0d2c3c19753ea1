/*
 * Holds the ErrorLevel part of the AddWatchListName reply as an output data object with a Value
 * and a v_vms_key_attr_ string attribute, plus the owning request. _ErrorLevel_ must run before
 * the fields are read, since the constructor leaves them null.
 */
package TelraTra.VRPC.AddWatchListName.Reply.ErrorLevel;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Value;

	// Class Methods
	public ErrorLevel_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public ErrorLevel_ _D_ErrorLevel_ () {

		return this;

	}

	public ErrorLevel_ _ErrorLevel_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			Value = new StringAttribute (this, "Value");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			// The message passed is the method name, so a failure points to the initializer that
			// raised it, together with the caught Throwable.
			throw new VScriptRuntimeException ("_ErrorLevel_", t);
		}

	}

}
