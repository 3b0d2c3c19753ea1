/*
 * Describes the package part of the cancel-order request, and when prepared adds one row holding
 * the caller's order number and a fixed account text. The initializer resolves the owning
 * InitiateCancelOrder_ and creates the three string attributes. prepareVRPC reaches its row
 * through that parent, so the initializer has to run first. Any Throwable in either method is
 * rethrown as a VScriptRuntimeException named after the method.
 */
package TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequestPackage;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class InitiateCancelOrderRequestPackage_ extends VRPCInputDataObject
{
	public InitiateCancelOrderRequestPackage_ _D_InitiateCancelOrderRequestPackage_()
	{
		return this;
	}

	public InitiateCancelOrderRequestPackage_(VRPCRequest request, String vrpcAlias)
	{
		super(request, vrpcAlias);
	}

	// attributes
	public StringAttribute v_vms_key_attr_;
	public StringAttribute Account16;
	public StringAttribute OrderNumber;
	public InitiateCancelOrder_ _InitiateCancelOrder;

	// initialize
	public InitiateCancelOrderRequestPackage_ _InitiateCancelOrderRequestPackage_()
	{
		try
		{
			// parent
			_InitiateCancelOrder = (InitiateCancelOrder_)getRequest();

			// attributes
			Account16 = new StringAttribute(this,"Account16");
			OrderNumber = new StringAttribute(this,"OrderNumber");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

			// return
			return this;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("_InitiateCancelOrderRequestPackage_", t);
		}
	}

	// prepareVRPC
	public void prepareVRPC(String orderNumber)
	{
		// The try covers row creation and both writes, so a failure at any of them surfaces as a
		// VScriptRuntimeException labelled prepareVRPC.
		try
		{
              DataRow row2 = _InitiateCancelOrder.InitiateCancelOrderRequestPackage.getNewRow();
              _InitiateCancelOrder.InitiateCancelOrderRequestPackage.OrderNumber.setStringValue(orderNumber, row2);
              // Account16 receives the literal text Account16 rather than a passed-in value, while
              // OrderNumber comes from the argument.
              _InitiateCancelOrder.InitiateCancelOrderRequestPackage.Account16.setStringValue("Account16", row2);
              row2.applyUpdates();

		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("prepareVRPC", t);
		}
	}
}
