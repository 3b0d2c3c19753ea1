/*
 * Holds an error-level value from the watch-list delete reply as one string attribute, Value, plus
 * v_vms_key_attr_. _ErrorLevel_ must run first to create them and bind the owning request, and
 * until then the fields are null.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.ErrorLevel;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorLevel_ extends VRPCOutputDataObject {
	public StringAttribute Value;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public ErrorLevel_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	/**
	 * Returns the object unchanged, without the attribute set-up done by _ErrorLevel_.
	 */
	public ErrorLevel_ _D_ErrorLevel_() {
		return this;
	}

	public ErrorLevel_ _ErrorLevel_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_ErrorLevel_", e);
		}
	}
}
