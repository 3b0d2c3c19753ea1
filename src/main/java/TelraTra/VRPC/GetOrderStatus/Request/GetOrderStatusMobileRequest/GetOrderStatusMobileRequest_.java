/*
 * Builds the GetOrderStatusMobileRequest input of a GetOrderStatus request.
 * _GetOrderStatusMobileRequest_ must run first to bind the owning request and create its two
 * attributes. prepareVRPC then writes one row whose package value is a fixed literal, so the
 * caller supplies no data.
 */
package TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusMobileRequest;

import TelraTra.VRPC.GetOrderStatus.GetOrderStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

////////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////
public class GetOrderStatusMobileRequest_ extends VRPCInputDataObject
{
	////////////////////////////////////////////////////////////////////////////

	public StringAttribute GetOrderStatusRequestPackage;  // GetOrderStatusRequestPackage
	public GetOrderStatus_ _GetOrderStatus;
	public StringAttribute v_vms_key_attr_;

	public GetOrderStatusMobileRequest_( VRPCRequest i_aggregate, String i_tagName )
	{ super( i_aggregate, i_tagName ); }	

	/////////////////////////////////////////////////////////////////////////
	// create fields and instanciate external references

	public GetOrderStatusMobileRequest_ _D_GetOrderStatusMobileRequest_()
	{
		return this;
	}

	public GetOrderStatusMobileRequest_ _GetOrderStatusMobileRequest_()
	{
		try
		{// instanciate external refs and fields
			// Requires the owning request to be a GetOrderStatus_; prepareVRPC reaches its row
			// source through this reference.
			_GetOrderStatus = (GetOrderStatus_) getRequest();
			GetOrderStatusRequestPackage = new StringAttribute( this, "GetOrderStatusRequestPackage" );
			v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "_GetOrderStatusMobileRequest_", t ); }
		return this;
	}

	////////////////////////////////////////////////////////////////////////////
	// fills a new request row with the package name

	public void prepareVRPC(  )
	{
		try
		{
			// The row is taken from the request's GetOrderStatusMobileRequest member rather than
			// from this object directly, and each call asks getNewRow for a fresh row.
			DataRow row = _GetOrderStatus.GetOrderStatusMobileRequest.getNewRow();
			// The value written is the constant string "GetOrderStatusRequestPackage", identical
			// on every call and equal to the attribute's own name.
			_GetOrderStatus.GetOrderStatusMobileRequest.GetOrderStatusRequestPackage.setStringValue( "GetOrderStatusRequestPackage", row );
			row.applyUpdates();
		}
		catch ( Throwable t )
		{ throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException( "prepareVRPC", t ); }
	}
}
