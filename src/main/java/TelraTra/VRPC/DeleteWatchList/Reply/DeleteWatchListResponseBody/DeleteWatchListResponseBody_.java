/*
 * Wraps the reply body of a watch-list delete call, which carries the mobile response as a single
 * string attribute beside v_vms_key_attr_. The constructor leaves the fields null, so callers must
 * run _DeleteWatchListResponseBody_ before reading them.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponseBody;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchListResponseBody_ extends VRPCOutputDataObject {
	public StringAttribute DeleteWatchListMobileResponse;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public DeleteWatchListResponseBody_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public DeleteWatchListResponseBody_ _D_DeleteWatchListResponseBody_() {
		return this;
	}

	public DeleteWatchListResponseBody_ _DeleteWatchListResponseBody_() {
		try {
			// The cast ties this object to its owning request. If getRequest returns another
			// request type, the ClassCastException is caught below and rethrown as a
			// VScriptRuntimeException.
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			DeleteWatchListMobileResponse = new StringAttribute(this,
					"DeleteWatchListMobileResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_DeleteWatchListResponseBody_",
					e);
		}
	}
}
