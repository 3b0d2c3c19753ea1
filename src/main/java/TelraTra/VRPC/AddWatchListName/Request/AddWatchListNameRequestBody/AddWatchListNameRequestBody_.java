/*
 * Describes the body structure of the add-watch-list-name call. The main class method links it to
 * the owning request and creates its attributes. prepareVRPC then adds one row to the owning
 * request's body structure, whose only field holds the text "AddWatchListNameMobileRequest", the
 * same as the attribute's name. Calling prepareVRPC before the main class method fails because
 * _AddWatchListName is still null, and that error is rethrown as VScriptRuntimeException.
 */
package TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequestBody;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AddWatchListNameRequestBody_ extends VRPCInputDataObject
{

	// *****  Fields ***********

	// ****** Components
	public StringAttribute      AddWatchListNameMobileRequest;

	// ****** Containers
	public AddWatchListName_                 _AddWatchListName;

	// ****** Class variables
	public StringAttribute      v_vms_key_attr_;

	/**
	 * Returns this as it is; unlike the main class method, it creates no attributes.
	 */
	public AddWatchListNameRequestBody_ _D_AddWatchListNameRequestBody_()
	{
		return (this);
	}

	// ##################  Constructor  ############################
	public AddWatchListNameRequestBody_ (VRPCRequest vrpcProject , String name  ) {
		super(vrpcProject,name);
	}

	// ****************** Main Class Method ********************
	public AddWatchListNameRequestBody_ _AddWatchListNameRequestBody_()
	{
		try {
			_AddWatchListName = (AddWatchListName_) getRequest();

			AddWatchListNameMobileRequest = new StringAttribute(this , "AddWatchListNameMobileRequest");

			v_vms_key_attr_ = new StringAttribute(this , "v_vms_key_attr_");
			return (this);
		} catch (Throwable e) {
			throw (new VScriptRuntimeException("_AddWatchListNameRequestBody_", e));
		}
	}

	// **************** Method prepareVRPC *********************
	public void	prepareVRPC()
	{
		try {
			DataRow newRow;

			// Goes through _AddWatchListName's AddWatchListNameRequestBody rather than this
			// object's attributes. The value is set after getNewRow and before applyUpdates so
			// that it lands on this row.
			newRow = _AddWatchListName.AddWatchListNameRequestBody.getNewRow();

			_AddWatchListName.AddWatchListNameRequestBody.AddWatchListNameMobileRequest.setStringValue("AddWatchListNameMobileRequest", newRow);

			newRow.applyUpdates();
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("prepareVRPC" , e) );
		}
	}
}
