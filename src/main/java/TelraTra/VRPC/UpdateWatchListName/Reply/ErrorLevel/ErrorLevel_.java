/*
 * Describes the ErrorLevel part of the watch-list-name reply as an output data object with two
 * string attributes, Value and v_vms_key_attr_. _ErrorLevel_ finishes setup after construction by
 * binding the owning UpdateWatchListName_ request and creating the attributes. Any failure there,
 * including a failed cast, comes back as a VScriptRuntimeException.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.ErrorLevel;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ 
extends  VRPCOutputDataObject {

	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_;
	
	public ErrorLevel_(
		VRPCRequest vRPCRequest,
		String name) {
		super(vRPCRequest, name);
	}
	
	public ErrorLevel_ _D_ErrorLevel_() {
		return this;
	}
	
	public ErrorLevel_ _ErrorLevel_() {
		
		try {
			_UpdateWatchListName = (UpdateWatchListName_) this.getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;	
		} catch(Throwable ex) {
			throw new VScriptRuntimeException("_ErrorLevel_", ex);
		}
	}
}
