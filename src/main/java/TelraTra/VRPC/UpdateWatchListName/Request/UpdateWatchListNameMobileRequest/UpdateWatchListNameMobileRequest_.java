/*
 * Builds the input of an UpdateWatchListName call as a VRPC input data object with a
 * request-package string and v_vms_key_attr_. After construction,
 * _UpdateWatchListNameMobileRequest_() sets the attributes and the request back-reference, and
 * prepareVRPC() then uses that back-reference to fill a new data row.
 */
package TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameMobileRequest;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class UpdateWatchListNameMobileRequest_ extends VRPCInputDataObject {

	public StringAttribute UpdateWatchListNameRequestPackage;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public UpdateWatchListNameMobileRequest_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	public UpdateWatchListNameMobileRequest_ _UpdateWatchListNameMobileRequest_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			UpdateWatchListNameRequestPackage = new StringAttribute ( this, "UpdateWatchListNameRequestPackage" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_UpdateWatchListNameMobileRequest_", e );
		}
		return this;
	}

	public UpdateWatchListNameMobileRequest_ _D_UpdateWatchListNameMobileRequest_( )  {
		return this;
	}

	/**
	 * Reaches its attribute through _UpdateWatchListName.UpdateWatchListNameMobileRequest rather
	 * than through this. If setup has not run, the back-reference is null, and the resulting
	 * NullPointerException is rethrown as a VScriptRuntimeException.
	 */
	public void prepareVRPC() {
		DataRow rRow;

		/* BEGIN ^ScriptBody:prepareVRPC */
		try {
		   rRow = this._UpdateWatchListName.UpdateWatchListNameMobileRequest.getNewRow();
			// The value set is the literal attribute name, and applyUpdates() is called on the row
			// only after that value is in place.
			this._UpdateWatchListName.UpdateWatchListNameMobileRequest.UpdateWatchListNameRequestPackage.setStringValue("UpdateWatchListNameRequestPackage", rRow);
		   rRow.applyUpdates();
		}
		catch ( Throwable z )  {
			throw new VScriptRuntimeException("prepareVRPC", z);
		}
		/* END ^ */
	}

}
