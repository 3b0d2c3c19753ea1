/*
 * Describes the body part of the cancel-order request as two string attributes, and when prepared
 * adds one row to it that carries a fixed mobile-request value. The initializer looks up the
 * owning InitiateCancelOrder_ request, so _InitiateCancelOrderRequestBody_ must run before
 * prepareVRPC. Any Throwable in either method is rethrown as a VScriptRuntimeException labelled
 * with that method's name.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequestBody;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateCancelOrderRequestBody_ extends VRPCInputDataObject
{
	public InitiateCancelOrderRequestBody_ _D_InitiateCancelOrderRequestBody_()
	{
		return this;
	}

	public InitiateCancelOrderRequestBody_(VRPCRequest request, String vrpcAlias)
	{
		super(request, vrpcAlias);
	}

	// attributes
	public StringAttribute InitiateCancelOrderMobileRequest;
	public StringAttribute v_vms_key_attr_;
	public InitiateCancelOrder_ _InitiateCancelOrder;

	// initialize
	public InitiateCancelOrderRequestBody_ _InitiateCancelOrderRequestBody_()
	{
		// The cast of getRequest() throws a ClassCastException if this part was built under any
		// other request type, and the catch below rethrows it as a VScriptRuntimeException.
		try
		{
			// parent
			_InitiateCancelOrder = (InitiateCancelOrder_)getRequest();

			// attributes
			InitiateCancelOrderMobileRequest = new StringAttribute(this,"InitiateCancelOrderMobileRequest");
			v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");

			// return
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_InitiateCancelOrderRequestBody_", t);
		}
	}

	// prepareVRPC
	public void prepareVRPC()
	{
		try
		{
             // The row is reached through the parent's InitiateCancelOrderRequestBody field rather
             // than through this, so _InitiateCancelOrder must already be set. The value stored is
             // the fixed text InitiateCancelOrderMobileRequest, not caller input.
             DataRow row1 = _InitiateCancelOrder.InitiateCancelOrderRequestBody.getNewRow();
             
              _InitiateCancelOrder.InitiateCancelOrderRequestBody.InitiateCancelOrderMobileRequest.setStringValue("InitiateCancelOrderMobileRequest", row1);
              row1.applyUpdates();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
