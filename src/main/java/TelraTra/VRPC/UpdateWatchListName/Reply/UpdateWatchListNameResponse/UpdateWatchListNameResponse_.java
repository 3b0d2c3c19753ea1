/*
 * Carries the UpdateWatchListNameResponse string of an UpdateWatchListName reply, plus the
 * v_vms_key_attr_ attribute, on a VRPC output data object. The constructor sets up only the
 * superclass, so callers must invoke _UpdateWatchListNameResponse_() before reading any field,
 * because that method assigns them.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponse;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateWatchListNameResponse_ extends VRPCOutputDataObject {

	public StringAttribute UpdateWatchListNameResponse;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public UpdateWatchListNameResponse_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * The cast comes first, so a request of another type fails before any attribute is created,
	 * and that failure is wrapped in a VScriptRuntimeException.
	 */
	public UpdateWatchListNameResponse_ _UpdateWatchListNameResponse_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			UpdateWatchListNameResponse = new StringAttribute ( this, "UpdateWatchListNameResponse" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_UpdateWatchListNameResponse_", e );
		}
		return this;
	}

	public UpdateWatchListNameResponse_ _D_UpdateWatchListNameResponse_( )  {
		return this;
	}

}
