/*
 * Describes the header rows of a GetGainAndLoss remote call as a table with three string columns:
 * Name, Value and a key column. _VRPCHeader_ links the object to its parent request and creates
 * the columns, so it must run before prepareVRPC. prepareVRPC then adds one row per entry of a
 * pair of parallel lists. It writes those rows through the parent's VRPCHeader member, not through
 * this.
 */
package TelraTra.VRPC.GetGainAndLoss.Request.VRPCHeader;

import TelraTra.VRPC.GetGainAndLoss.GetGainAndLoss_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject{
	
	// Link to Parent Object
	public GetGainAndLoss_ _GetGainAndLoss;


	// Attributes
	public StringAttribute Name;
	public StringAttribute Value;
	public StringAttribute v_vms_key_attr_; 

	public VRPCHeader_(VRPCRequest VRPCProjectrequest, String dataObjectName){ 

		super(VRPCProjectrequest, dataObjectName);

	}
	public VRPCHeader_ _D_VRPCHeader_(){ 
		return this;
	}
	/**
	 * Second-stage initializer, chained after new. It returns this so the parent can assign the
	 * result in one expression. Any failure, including a failed cast of getRequest(), is rethrown
	 * as VScriptRuntimeException tagged "_VRPCHeader_".
	 */
	public VRPCHeader_ _VRPCHeader_(){ 

		try {

			// Pointer to Parent Object
			_GetGainAndLoss = (GetGainAndLoss_)getRequest();

			// Instantiate Attributes
			Name = new StringAttribute(this, "Name");
			Value = new StringAttribute(this, "Value");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			
			return this;

		} catch(Throwable t){
			throw new VScriptRuntimeException("_VRPCHeader_", t);
		}
	}
	public void prepareVRPC(MutableList headers, MutableList headersInfo){
		try{
			// The loop runs headers.length() times, so headersInfo needs at least that many items,
			// and an empty headers list adds no rows. Item i of headers is paired with item i of
			// headersInfo, and the key column gets i as text; for example, the third pair is
			// stored under key 2.
			for(int i = 0; i < headers.length(); i++){
				//Gets a new row and initializes all column values
				DataRow row = _GetGainAndLoss.VRPCHeader.getNewRow();
				
				//Populate virtual key field
				_GetGainAndLoss.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
				
				//Populate row with the corresponding values
				_GetGainAndLoss.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
				_GetGainAndLoss.VRPCHeader.Value.setStringValue(headersInfo.getItem(i), row);
				
				//Updates the table
				row.applyUpdates();
			}
		}
		catch(Throwable t){
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
