/*
 * Holds the mobile-facing reply of an UpdateWatchListName call as a VRPC output data object with
 * two string attributes, one named UpdateWatchListNameResponsePackage. Both attributes and the
 * request back-reference are null until _UpdateWatchListNameMobileResponse_() runs after
 * construction.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameMobileResponse;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateWatchListNameMobileResponse_ extends VRPCOutputDataObject {

	public StringAttribute UpdateWatchListNameResponsePackage;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public UpdateWatchListNameMobileResponse_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * Sets the back-reference by casting getRequest(), so the request must be an
	 * UpdateWatchListName_. A failed cast or attribute creation surfaces as a
	 * VScriptRuntimeException naming this method.
	 */
	public UpdateWatchListNameMobileResponse_ _UpdateWatchListNameMobileResponse_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			UpdateWatchListNameResponsePackage = new StringAttribute ( this, "UpdateWatchListNameResponsePackage" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_UpdateWatchListNameMobileResponse_", e );
		}
		return this;
	}

	public UpdateWatchListNameMobileResponse_ _D_UpdateWatchListNameMobileResponse_( )  {
		return this;
	}

}
