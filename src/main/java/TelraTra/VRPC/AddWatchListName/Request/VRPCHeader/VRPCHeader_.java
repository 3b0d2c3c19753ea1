/*
 * Builds the header rows of the add-watch-list-name call from two parallel lists. The main class
 * method links it to the owning request and creates the name, value and key attributes.
 * prepareVRPC then writes one row per name into the owning request's header structure. Names and
 * values are matched by position, so aValues needs at least as many items as aNames.
 */
package TelraTra.VRPC.AddWatchListName.Request.VRPCHeader;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{

	// *****  Fields ***********

	// ****** Components
	public StringAttribute      Name;
	public StringAttribute      Value;

	// ****** Containers
	public AddWatchListName_                 _AddWatchListName;

	// ****** Class variables
	public StringAttribute      v_vms_key_attr_;

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return (this);
	}

	// ##################  Constructor  ############################
	public VRPCHeader_ (VRPCRequest vrpcProject , String name  ) {
		super(vrpcProject,name);
	}

	// ****************** Main Class Method ********************
	public VRPCHeader_ _VRPCHeader_()
	{
		try {
			_AddWatchListName = (AddWatchListName_) getRequest();

			Name = new StringAttribute(this , "Name");

			Value = new StringAttribute(this , "Value");

			v_vms_key_attr_ = new StringAttribute(this , "v_vms_key_attr_");
			// Returns this through _VRPCHeader_self, which does nothing else.
			return (_VRPCHeader_self());
		} catch (Throwable e) {
			throw (new VScriptRuntimeException("_VRPCHeader_", e));
		}
	}

	private VRPCHeader_ _VRPCHeader_self()
	{
		return (this);
	}

	// **************** Method prepareVRPC *********************
	public void	prepareVRPC(MutableList aNames
							,MutableList aValues)
	{
		int			i = 0;
		DataRow		newRow;

		try {
			// One header row per name/value pair, keyed by its index
			for(i = 0; i < aNames.length(); i++) {
				newRow = _AddWatchListName.VRPCHeader.getNewRow();

				// The key is the position written as text: names [A, B] give rows keyed "0" and
				// "1", and an empty aNames list writes no rows at all.
				_AddWatchListName.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), newRow);

				_AddWatchListName.VRPCHeader.Name.setStringValue(aNames.getItem(i), newRow);

				// Read at the same index i as the name, so each value pairs with the name at its
				// position.
				_AddWatchListName.VRPCHeader.Value.setStringValue(aValues.getItem(i), newRow);

				newRow.applyUpdates();
			}
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("prepareVRPC" , e) );
		}
	}
}
