/*
 * Models the VRPCError part of the AddWatchListName reply as an output data object with Message
 * and v_vms_key_attr_ string attributes and a link to the owning request. The constructor sets
 * none of these; _VRPCError_ binds all three and returns this for chaining.
 */
package TelraTra.VRPC.AddWatchListName.Reply.VRPCError;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

	// Class Interfaces - For VRPC Properties
	public AddWatchListName_ _AddWatchListName;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Message;

	// Class Methods
	public VRPCError_ (VRPCRequest parent, String childName) {
		super (parent, childName);

	}

	/**
	 * Returns this without touching any field.
	 */
	public VRPCError_ _D_VRPCError_ () {

		return this;

	}

	public VRPCError_ _VRPCError_ () {

		try {

			// Assign variables to class properties

			_AddWatchListName = (AddWatchListName_) super.getRequest ();

			Message = new StringAttribute (this, "Message");

			v_vms_key_attr_ = new StringAttribute (this, "v_vms_key_attr_");

			return this;
		} catch (Throwable t) {
			throw new VScriptRuntimeException ("_VRPCError_", t);
		}

	}

}
