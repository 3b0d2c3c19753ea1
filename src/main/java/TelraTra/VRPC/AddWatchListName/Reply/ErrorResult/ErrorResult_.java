/*
 * Describes one error entry of the AddWatchListName reply as an output data object with Behavior,
 * FieldName, Level, Message and v_vms_key_attr_ string attributes and a link to the owning
 * request. All five attributes and the link are assigned together in _ErrorResult_, which returns
 * this. The constructor and _D_ErrorResult_ set none of them.
 */
package TelraTra.VRPC.AddWatchListName.Reply.ErrorResult;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Behavior;
	public StringAttribute FieldName;
	public StringAttribute Level;
	public StringAttribute Message;

	// Class Methods
	public ErrorResult_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	public ErrorResult_ _D_ErrorResult_ () {

		return this;

	}

	public ErrorResult_ _ErrorResult_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			Behavior = new StringAttribute (this, "Behavior");

			FieldName = new StringAttribute (this, "FieldName");

			Level = new StringAttribute (this, "Level");

			Message = new StringAttribute (this, "Message");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_ErrorResult_", t);
		}

	}

}
