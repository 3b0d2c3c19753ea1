/*
 * Input data object for the GetOrderStatus remote call that writes one row whose
 * GetOrderStatusRequest attribute holds the literal "_". _GetOrderStatusRequest_ must run before
 * prepareVRPC, because it binds _GetOrderStatus to the owning request and creates the attributes.
 * Calling prepareVRPC first dereferences a null field, and that surfaces as
 * VScriptRuntimeException.
 */
package TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequest;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderStatusRequest_ extends VRPCInputDataObject
{
	public StringAttribute v_vms_key_attr_;
	public StringAttribute GetOrderStatusRequest;
	public GetOrderStatus_ _GetOrderStatus;

	public GetOrderStatusRequest_( VRPCRequest request, String name )
	{
		super( request, name );
	}

	public GetOrderStatusRequest_ _D_GetOrderStatusRequest_()
	{
		return this;
	}

	public GetOrderStatusRequest_ _GetOrderStatusRequest_()
	{
		try {
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			GetOrderStatusRequest = new StringAttribute( this, "GetOrderStatusRequest" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			return this;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "_GetOrderStatusRequest_", t );
		}
	}

	public void prepareVRPC()
	{
		try {
			// The row is taken from the request's GetOrderStatusRequest_ member, not from this
			// object, and applyUpdates is called only after the attribute is set.
			DataRow row = _GetOrderStatus.GetOrderStatusRequest_.getNewRow();
			_GetOrderStatus.GetOrderStatusRequest_.GetOrderStatusRequest.setStringValue( "_", row );
			row.applyUpdates();
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "prepareVRPC", t );
		}
	}
}
