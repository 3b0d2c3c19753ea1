/*
 * Input data object that turns two parallel lists into header rows of a GetOrderStatus call, with
 * one row per item of headers. The _VRPCHeader_ initializer must run first to bind _GetOrderStatus
 * to the owning request and to create the Name, Namespace, Value and key attributes.
 */
package TelraTra.VRPC.GetOrderStatus.Request.VRPCHeader;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Name;
	public StringAttribute Namespace;
	public StringAttribute Value;
	public GetOrderStatus_ _GetOrderStatus;

	public VRPCHeader_( VRPCRequest request, String name )
	{
		super( request, name );
	}

	public VRPCHeader_ _D_VRPCHeader_()
	{
		return this;
	}

	public VRPCHeader_ _VRPCHeader_()
	{
		try {
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			Name = new StringAttribute( this, "Name" );
			Namespace = new StringAttribute( this, "Namespace" );
			Value = new StringAttribute( this, "Value" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			return this;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "_VRPCHeader_", t );
		}
	}

	/**
	 * info is read at the same indexes as headers, so the two lists pair by position and info
	 * needs at least headers.length() items, while empty headers add no rows. With headers [A, B]
	 * and info [x, y], two rows result: key "0" with Name A and Value x, then key "1" with Name B
	 * and Value y. Namespace is not written here.
	 */
	public void prepareVRPC( MutableList headers, MutableList info )
	{
		try {
			int k = 0;
			while ( k < headers.length() )
			{
				DataRow row = _GetOrderStatus.VRPCHeader.getNewRow();
				_GetOrderStatus.VRPCHeader.v_vms_key_attr_.setStringValue( Platform.toString( k ), row );
				_GetOrderStatus.VRPCHeader.Name.setStringValue( headers.getItem( k ), row );
				_GetOrderStatus.VRPCHeader.Value.setStringValue( info.getItem( k ), row );
				row.applyUpdates();
				k++;
			}
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "prepareVRPC", t );
		}
	}
}
