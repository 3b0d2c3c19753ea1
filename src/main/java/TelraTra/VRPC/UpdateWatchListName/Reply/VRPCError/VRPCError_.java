/*
 * Holds a VRPC-level error in an UpdateWatchListName reply, with a Message string and
 * v_vms_key_attr_ on an output data object. _VRPCError_() must run after construction to assign
 * them and the request back-reference.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.VRPCError;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {

	public StringAttribute Message;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public VRPCError_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * Any Throwable, such as a failed cast of getRequest(), becomes a VScriptRuntimeException
	 * labelled "_VRPCError_".
	 */
	public VRPCError_ _VRPCError_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			Message = new StringAttribute ( this, "Message" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_VRPCError_", e );
		}
		return this;
	}

	public VRPCError_ _D_VRPCError_( )  {
		return this;
	}

}
