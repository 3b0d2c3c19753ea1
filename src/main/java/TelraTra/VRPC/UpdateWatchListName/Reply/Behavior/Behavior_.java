/*
 * Declares the reply-side data object for the watch-list-name call, with a Value string and a key
 * string per row, bound to its owning request. As with the other data objects, the constructor
 * only names it, and _Behavior_ must run before the attributes exist.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.Behavior;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Behavior_ 
extends  VRPCOutputDataObject {

	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	public Behavior_(
		VRPCRequest vRPCRequest,
		String name) {
		super(vRPCRequest, name);
	}
	
	public Behavior_ _D_Behavior_() {
		return this;
	}
	
	public Behavior_ _Behavior_() {
		
		try {
			_UpdateWatchListName = (UpdateWatchListName_) this.getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;	
		} catch(Throwable ex) {
			throw new VScriptRuntimeException("_Behavior_", ex);
		}
	}
}
