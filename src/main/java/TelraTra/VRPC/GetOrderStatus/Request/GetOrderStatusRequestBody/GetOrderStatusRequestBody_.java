/*
 * Input data object for the GetOrderStatus remote call that writes one row into the request's
 * GetOrderStatusRequestBody member. The row's GetOrderStatusMobileRequest attribute is set to the
 * literal text "GetOrderStatusMobileRequest", which is the attribute's own name. The
 * _GetOrderStatusRequestBody_ initializer has to run first, since it casts the owning request to
 * GetOrderStatus_ and creates both attributes.
 */
package TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequestBody;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderStatusRequestBody_ extends VRPCInputDataObject
{
	public StringAttribute v_vms_key_attr_;
	public StringAttribute GetOrderStatusMobileRequest;
	public GetOrderStatus_ _GetOrderStatus;

	public GetOrderStatusRequestBody_( VRPCRequest request, String name )
	{
		super( request, name );
	}

	public GetOrderStatusRequestBody_ _D_GetOrderStatusRequestBody_()
	{
		return this;
	}

	public GetOrderStatusRequestBody_ _GetOrderStatusRequestBody_()
	{
		try {
			// If the request is not a GetOrderStatus_, this cast throws, and the catch rethrows it
			// as a VScriptRuntimeException named after this method.
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			GetOrderStatusMobileRequest = new StringAttribute( this, "GetOrderStatusMobileRequest" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
			return this;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "_GetOrderStatusRequestBody_", t );
		}
	}

	public void prepareVRPC()
	{
		try {
			DataRow row = _GetOrderStatus.GetOrderStatusRequestBody.getNewRow();
			_GetOrderStatus.GetOrderStatusRequestBody.GetOrderStatusMobileRequest.setStringValue( "GetOrderStatusMobileRequest", row );
			row.applyUpdates();
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "prepareVRPC", t );
		}
	}
}
