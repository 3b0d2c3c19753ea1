/*
 * Holds the plain watch-list delete reply as an output object on a VRPC request, with a string
 * attribute named DeleteWatchListResponse and one named v_vms_key_attr_. Both stay null after
 * construction. _DeleteWatchListResponse_ fills them and returns this, so the call can be chained.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponse;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchListResponse_ extends VRPCOutputDataObject {
	public StringAttribute DeleteWatchListResponse;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public DeleteWatchListResponse_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	/**
	 * Returns this without creating any attributes, so the fields are left as they are.
	 */
	public DeleteWatchListResponse_ _D_DeleteWatchListResponse_() {
		return this;
	}

	public DeleteWatchListResponse_ _DeleteWatchListResponse_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			DeleteWatchListResponse = new StringAttribute(this,
					"DeleteWatchListResponse");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_DeleteWatchListResponse_", e);
		}
	}
}
