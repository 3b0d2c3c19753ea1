/*
 * Describes one input structure of the add-watch-list-name call. The main class method links it to
 * its owning request and creates its attributes. prepareVRPC then adds one row to the owning
 * request's matching structure, with its single field set to the fixed text "_". The main class
 * method must run first, because prepareVRPC reads _AddWatchListName and only that method assigns
 * it.
 */
package TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequest;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class AddWatchListNameRequest_ extends VRPCInputDataObject
{

	// *****  Fields ***********

	// ****** Components
	public StringAttribute      AddWatchListNameRequest;

	// ****** Containers
	public AddWatchListName_                 _AddWatchListName;

	// ****** Class variables
	public StringAttribute      v_vms_key_attr_;

	/**
	 * Returns this without creating any attributes or linking the owning request, so the fields
	 * stay null.
	 */
	public AddWatchListNameRequest_ _D_AddWatchListNameRequest_()
	{
		return (this);
	}

	// ##################  Constructor  ############################
	public AddWatchListNameRequest_ (VRPCRequest vrpcProject , String name  ) {
		super(vrpcProject,name);
	}

	// ****************** Main Class Method ********************
	public AddWatchListNameRequest_ _AddWatchListNameRequest_()
	{
		try {
			// If the owning request is not an AddWatchListName_, this cast fails and the error is
			// rethrown as VScriptRuntimeException.
			_AddWatchListName = (AddWatchListName_) getRequest();

			AddWatchListNameRequest = new StringAttribute(this , "AddWatchListNameRequest");

			v_vms_key_attr_ = new StringAttribute(this , "v_vms_key_attr_");
			return (this);
		} catch (Throwable e) {
			throw (new VScriptRuntimeException("_AddWatchListNameRequest_", e));
		}
	}

	// **************** Method prepareVRPC *********************
	public void	prepareVRPC()
	{
		try {
			DataRow newRow;

			// Writes through the owning request's field, not through this object's own attributes.
			newRow = _AddWatchListName.AddWatchListNameRequest_.getNewRow();

			_AddWatchListName.AddWatchListNameRequest_.AddWatchListNameRequest.setStringValue("_", newRow);

			newRow.applyUpdates();
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("prepareVRPC" , e) );
		}
	}
}
