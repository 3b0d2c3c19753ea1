/*
 * Describes one input record of the order-detail call. A two-step setup first binds the parent
 * request and then creates the attributes. prepareVRPC then adds a row holding a fixed string in
 * the GetOrderDetailRequest column of the instance held by the parent request, not necessarily
 * this object.
 */
package TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequest;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderDetailRequest_ extends VRPCInputDataObject
{
	public StringAttribute GetOrderDetailRequest;



    /* _GetOrderDetailRequest_ constructor */
    public GetOrderDetailRequest_(VRPCRequest parentObject, String name)
    {
        super(parentObject, name);
    }

	public GetOrderDetailRequest_ _D_GetOrderDetailRequest_()
	{
		return this;
	}

	/**
	 * Must run after the constructor and before prepareVRPC, because prepareVRPC reads
	 * _GetOrderDetail. If the parent is not a GetOrderDetail_, the cast fails and the error
	 * surfaces as a VScriptRuntimeException naming this method.
	 */
	public GetOrderDetailRequest_ _GetOrderDetailRequest_()
	{
		try
		{
			_GetOrderDetail = (GetOrderDetail_)getRequest();
			GetOrderDetailRequest = new StringAttribute(this, "GetOrderDetailRequest");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetOrderDetailRequest_", e);
		}
	}



	public void prepareVRPC()
	{
		try
		{
			DataRow rec = _GetOrderDetail.GetOrderDetailRequest_.getNewRow();
			_GetOrderDetail.GetOrderDetailRequest_.GetOrderDetailRequest.setStringValue("_", rec);
			rec.applyUpdates();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("prepareVRPC", e);
		}
	}

	public GetOrderDetail_ _GetOrderDetail;
	public StringAttribute v_vms_key_attr_;
}
