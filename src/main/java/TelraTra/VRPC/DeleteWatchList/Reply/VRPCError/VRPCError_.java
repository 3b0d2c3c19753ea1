/*
 * Carries a VRPC error message for the watch-list delete call as one string attribute, Message,
 * beside v_vms_key_attr_. The fields are created and the owning request is bound only when
 * _VRPCError_ runs.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.VRPCError;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
	public StringAttribute Message;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public VRPCError_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public VRPCError_ _D_VRPCError_() {
		return this;
	}

	/**
	 * Calling this again replaces both attributes with new StringAttribute instances and re-reads
	 * the request.
	 */
	public VRPCError_ _VRPCError_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			Message = new StringAttribute(this, "Message");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_VRPCError_", e);
		}
	}
}
