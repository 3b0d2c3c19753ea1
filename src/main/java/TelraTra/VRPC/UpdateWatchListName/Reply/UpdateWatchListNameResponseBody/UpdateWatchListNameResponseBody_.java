/*
 * Represents the body of an UpdateWatchListName reply, whose content attribute is a string named
 * UpdateWatchListNameMobileResponse beside v_vms_key_attr_. The fields are filled by
 * _UpdateWatchListNameResponseBody_(), not by the constructor, so both calls are needed in that
 * order.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponseBody;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateWatchListNameResponseBody_ extends VRPCOutputDataObject {

	public StringAttribute UpdateWatchListNameMobileResponse;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public UpdateWatchListNameResponseBody_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * Returns this, so construction and setup can be chained. Every Throwable raised inside is
	 * rethrown as a VScriptRuntimeException tagged "_UpdateWatchListNameResponseBody_".
	 */
	public UpdateWatchListNameResponseBody_ _UpdateWatchListNameResponseBody_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			UpdateWatchListNameMobileResponse = new StringAttribute ( this, "UpdateWatchListNameMobileResponse" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_UpdateWatchListNameResponseBody_", e );
		}
		return this;
	}

	/**
	 * Returns this and changes nothing.
	 */
	public UpdateWatchListNameResponseBody_ _D_UpdateWatchListNameResponseBody_( )  {
		return this;
	}

}
