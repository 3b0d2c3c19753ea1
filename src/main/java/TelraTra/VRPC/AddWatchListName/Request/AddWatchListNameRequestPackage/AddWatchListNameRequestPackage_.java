/*
 * Carries the two caller-supplied values of the add-watch-list-name call. The main class method
 * links it to the owning request and creates a long attribute for the investor id plus string
 * attributes for the list name and the key. prepareVRPC then adds one row to the owning request's
 * package structure holding both values. The investor id arrives as text and is turned into a long
 * before it is stored.
 */
package TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequestPackage;

import TelraTra.VRPC.AddWatchListName.AddWatchListName_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class AddWatchListNameRequestPackage_ extends VRPCInputDataObject
{

	// *****  Fields ***********

	// ****** Components
	public LongAttribute        InvestorId;
	public StringAttribute      WatchListName;

	// ****** Containers
	public AddWatchListName_                 _AddWatchListName;

	// ****** Class variables
	public StringAttribute      v_vms_key_attr_;

	/**
	 * Returns this with no attributes created.
	 */
	public AddWatchListNameRequestPackage_ _D_AddWatchListNameRequestPackage_()
	{
		return (this);
	}

	// ##################  Constructor  ############################
	public AddWatchListNameRequestPackage_ (VRPCRequest vrpcProject , String name  ) {
		super(vrpcProject,name);
	}

	// ****************** Main Class Method ********************
	public AddWatchListNameRequestPackage_ _AddWatchListNameRequestPackage_()
	{
		try {
			_AddWatchListName = (AddWatchListName_) getRequest();

			InvestorId = new LongAttribute(this , "InvestorId");

			WatchListName = new StringAttribute(this , "WatchListName");

			v_vms_key_attr_ = new StringAttribute(this , "v_vms_key_attr_");
			return (this);
		} catch (Throwable e) {
			throw (new VScriptRuntimeException("_AddWatchListNameRequestPackage_", e));
		}
	}

	// **************** Method prepareVRPC *********************
	public void	prepareVRPC(String aInvestorId
							,String aWatchListName)
	{
		try {
			DataRow newRow;

			// Request package structure
			newRow = _AddWatchListName.AddWatchListNameRequestPackage.getNewRow();

			// The id is converted with Platform.createLong before it is stored. Anything that call
			// throws for text it cannot read is rethrown below as a VScriptRuntimeException named
			// prepareVRPC.
			_AddWatchListName.AddWatchListNameRequestPackage.InvestorId.setLongValue(Platform.createLong(aInvestorId, false), newRow);

			_AddWatchListName.AddWatchListNameRequestPackage.WatchListName.setStringValue(aWatchListName, newRow);

			// Runs only after both fields are set, so the row is applied holding both values.
			newRow.applyUpdates();
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("prepareVRPC" , e) );
		}
	}
}
