/*
 * Builds the input side of the mobile watch-list delete call. After construction,
 * _DeleteWatchListMobileRequest_ binds the owning DeleteWatchList_ request and creates the
 * request-package and v_vms_key_attr_ string attributes. prepareVRPC then takes a new row from the
 * request's DeleteWatchListMobileRequest object and passes the column name
 * DeleteWatchListRequestPackage and that row to the object's package attribute. It then applies
 * the row's updates, so it depends on the set-up having run.
 */
package TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListMobileRequest;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteWatchListMobileRequest_ extends VRPCInputDataObject {
	public StringAttribute DeleteWatchListRequestPackage;
	public DeleteWatchList_ _DeleteWatchList;
	public StringAttribute v_vms_key_attr_;

	public DeleteWatchListMobileRequest_(VRPCRequest vrpcRequest, String name) {
		super(vrpcRequest, name);
	}

	public DeleteWatchListMobileRequest_ _D_DeleteWatchListMobileRequest_() {
		return this;
	}

	public DeleteWatchListMobileRequest_ _DeleteWatchListMobileRequest_() {
		try {
			_DeleteWatchList = (DeleteWatchList_) getRequest();
			DeleteWatchListRequestPackage = new StringAttribute(this,
					"DeleteWatchListRequestPackage");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("_DeleteWatchListMobileRequest_",
					e);
		}
	}

	/**
	 * If _DeleteWatchList is still null because the set-up method was never called, the resulting
	 * NullPointerException leaves as a VScriptRuntimeException named prepareVRPC.
	 */
	public void prepareVRPC() {
		try {
			DataRow currentRow = _DeleteWatchList.DeleteWatchListMobileRequest
					.getNewRow();
			_DeleteWatchList.DeleteWatchListMobileRequest.DeleteWatchListRequestPackage
					.setStringValue("DeleteWatchListRequestPackage",
							currentRow);
			currentRow.applyUpdates();
			return;
		} catch (Throwable e) {
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}
}
