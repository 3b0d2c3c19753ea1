/*
 * Holds the mobile reply of a watch-list delete call as an output object tied to a VRPC request.
 * The constructor only passes the request and name up, so the fields stay null until
 * _DeleteWatchListMobileResponse_ runs. That method binds the owning request and creates the
 * response-package and v_vms_key_attr_ string attributes.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListMobileResponse;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchListMobileResponse_ extends VRPCOutputDataObject {
	public StringAttribute DeleteWatchListResponsePackage;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public DeleteWatchListMobileResponse_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public DeleteWatchListMobileResponse_ _D_DeleteWatchListMobileResponse_() {
		return this;
	}

	public DeleteWatchListMobileResponse_ _DeleteWatchListMobileResponse_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			DeleteWatchListResponsePackage = new StringAttribute(this,
					"DeleteWatchListResponsePackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			// Any failure is rethrown wrapped with this method's name, such as a request that is
			// not a DeleteWatchList_.
			throw new VScriptRuntimeException(
					"_DeleteWatchListMobileResponse_", e);
		}
	}
}
