/*
 * Writes the header rows of the FAQ lookup call from two parallel lists. The init method binds the
 * owning request and creates the Name, Value and key attributes. prepareVRPC then adds and commits
 * one row for each list position.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Request.VRPCHeader;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject{


	public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Name;
	public StringAttribute Value;

	public VRPCHeader_ _D_VRPCHeader_ ( ) {
		return ( this );
	}

		public VRPCHeader_ _VRPCHeader_ ( ) {
		try {
			_GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
			Name = new StringAttribute ( this, "Name" );
			Value = new StringAttribute ( this, "Value" );
			v_vms_key_attr_ = new StringAttribute ( this, "v_vms_key_attr_" );
			return ( this );
		} catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_VRPCHeader_", e );
		}
	}

	public VRPCHeader_ ( VRPCRequest request, String name ) {
		super( request, name );
	}

	public void prepareVRPC (MutableList Name, MutableList Value){
		try{
				
				DataRow dataRow;
		
				// The loop runs up to Name.length() and reads Value at the same index, so Value
				// needs at least as many items as Name; two empty lists add no rows at all.
				for(int i = 0; i < Name.length(); i++){
						dataRow = _GetHelpFaqByFaqId.VRPCHeader.getNewRow();	
					
						// The row key is the loop position as text, so the names ["A","B"] give
						// two rows keyed "0" and "1".
						_GetHelpFaqByFaqId.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), dataRow);
						_GetHelpFaqByFaqId.VRPCHeader.Name.setStringValue(Name.getItem(i), dataRow);
						_GetHelpFaqByFaqId.VRPCHeader.Value.setStringValue(Value.getItem(i), dataRow);
						
						// Each row is committed before the next one is created.
						dataRow.applyUpdates();
				}
		} catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "prepareVRPC", e );
		}
	}

}
