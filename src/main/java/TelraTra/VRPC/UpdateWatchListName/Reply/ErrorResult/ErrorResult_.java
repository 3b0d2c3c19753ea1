/*
 * Models an error record in the reply to an UpdateWatchListName call as a VRPC output data object
 * with five string attributes. The constructor only hands the request and name to the superclass,
 * so the fields stay null until _ErrorResult_() runs.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.ErrorResult;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject {

	public StringAttribute Behavior;
	public StringAttribute FieldName;
	public StringAttribute Level;
	public StringAttribute Message;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public ErrorResult_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * Casts getRequest() to UpdateWatchListName_ and then builds each attribute with this object
	 * as its owner. Any Throwable, a failed cast included, is rethrown as a
	 * VScriptRuntimeException tagged with this method's name.
	 */
	public ErrorResult_ _ErrorResult_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			Behavior = new StringAttribute ( this, "Behavior" );
			FieldName = new StringAttribute ( this, "FieldName" );
			Level = new StringAttribute ( this, "Level" );
			Message = new StringAttribute ( this, "Message" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_ErrorResult_", e );
		}
		return this;
	}

	public ErrorResult_ _D_ErrorResult_( )  {
		return this;
	}

}
