/*
 * Models the result package of an UpdateWatchListName reply: an IsUpdated flag plus the string
 * attributes UpdateResult, UpdateWatchListNameValidation and v_vms_key_attr_, all on a VRPC output
 * data object. The constructor leaves every field null, and _UpdateWatchListNameResponsePackage_()
 * assigns them.
 */
package TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponsePackage;

import TelraTra.VRPC.UpdateWatchListName.UpdateWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateWatchListNameResponsePackage_ extends VRPCOutputDataObject {

	/**
	 * This is the only attribute in the class built as a BooleanAttribute; the others are
	 * StringAttribute.
	 */
	public BooleanAttribute IsUpdated;
	public StringAttribute UpdateResult;
	public StringAttribute UpdateWatchListNameValidation;
	public UpdateWatchListName_ _UpdateWatchListName;
	public StringAttribute v_vms_key_attr_;

	public UpdateWatchListNameResponsePackage_ ( VRPCRequest p_rRequest, String p_sName ) {
		super( p_rRequest, p_sName );
	}

	/**
	 * Casts getRequest() to UpdateWatchListName_ before creating the four attributes. A failure at
	 * any step is rethrown as a VScriptRuntimeException and leaves the fields after it unassigned.
	 */
	public UpdateWatchListNameResponsePackage_ _UpdateWatchListNameResponsePackage_ () {
		try {
			_UpdateWatchListName = (UpdateWatchListName_)this.getRequest();
			IsUpdated = new BooleanAttribute ( this, "IsUpdated" );
			UpdateResult = new StringAttribute ( this, "UpdateResult" );
			UpdateWatchListNameValidation = new StringAttribute ( this, "UpdateWatchListNameValidation" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
		}
		catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_UpdateWatchListNameResponsePackage_", e );
		}
		return this;
	}

	public UpdateWatchListNameResponsePackage_ _D_UpdateWatchListNameResponsePackage_( )  {
		return this;
	}

}
