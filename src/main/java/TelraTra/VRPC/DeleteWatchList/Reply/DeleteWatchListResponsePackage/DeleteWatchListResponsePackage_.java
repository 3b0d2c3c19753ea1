/*
 * Models the delete result package as an output object bound to a VRPC request, with a boolean
 * IsDeleted, a string OperationStatus and the v_vms_key_attr_ string. The constructor sets none of
 * them. _DeleteWatchListResponsePackage_ creates each attribute under the same name as its field
 * and links _DeleteWatchList to the request.
 */
package TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponsePackage;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchListResponsePackage_ extends VRPCOutputDataObject {
	public BooleanAttribute IsDeleted;
	public StringAttribute OperationStatus;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public DeleteWatchListResponsePackage_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public DeleteWatchListResponsePackage_ _D_DeleteWatchListResponsePackage_() {
		return this;
	}

	public DeleteWatchListResponsePackage_ _DeleteWatchListResponsePackage_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			IsDeleted = new BooleanAttribute(this, "IsDeleted");
			OperationStatus = new StringAttribute(this, "OperationStatus");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			// Catching Throwable means errors as well as exceptions leave here, wrapped with the
			// method name.
			throw new VScriptRuntimeException(
					"_DeleteWatchListResponsePackage_", e);
		}
	}
}
