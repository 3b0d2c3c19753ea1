/*
 * Describes one error entry of the watch-list delete reply with Behavior, FieldName, Level and
 * Message string attributes plus v_vms_key_attr_. After construction the fields are null.
 * _ErrorResult_ casts the request to DeleteWatchList_, creates each attribute under its field's
 * name and returns this.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.ErrorResult;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject {
	public StringAttribute Behavior;
	public StringAttribute FieldName;
	public StringAttribute Level;
	public StringAttribute Message;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public ErrorResult_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public ErrorResult_ _D_ErrorResult_() {
		return this;
	}

	public ErrorResult_ _ErrorResult_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			Behavior = new StringAttribute(this, "Behavior");
			FieldName = new StringAttribute(this, "FieldName");
			Level = new StringAttribute(this, "Level");
			Message = new StringAttribute(this, "Message");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			// A failed cast or attribute creation is rethrown as a VScriptRuntimeException
			// carrying the name _ErrorResult_, with the cause attached.
			throw new VScriptRuntimeException("_ErrorResult_", e);
		}
	}
}
