/*
 * Describes the body record of the order-detail call, with Account16, GetOrderDetailMobileRequest
 * and OrderNumber columns. The constructor only links the parent. _GetOrderDetailRequestBody_ then
 * binds the parent request and creates the attributes, and prepareVRPC appends one row through the
 * parent's GetOrderDetailRequestBody instance.
 */
package TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequestBody;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderDetailRequestBody_ extends VRPCInputDataObject
{
	public StringAttribute Account16;
	public StringAttribute GetOrderDetailMobileRequest;
	public StringAttribute OrderNumber;



    /* _GetOrderDetailRequestBody_ constructor */
    public GetOrderDetailRequestBody_(VRPCRequest parentObject, String name)
    {
        super(parentObject, name);
    }

	/**
	 * Returns the object as is, leaving every attribute and _GetOrderDetail null, so prepareVRPC
	 * on such an object fails and is rethrown as a VScriptRuntimeException.
	 */
	public GetOrderDetailRequestBody_ _D_GetOrderDetailRequestBody_()
	{
		return this;
	}

	public GetOrderDetailRequestBody_ _GetOrderDetailRequestBody_()
	{
		try
		{
			_GetOrderDetail = (GetOrderDetail_)getRequest();
			Account16 = new StringAttribute(this, "Account16");
			GetOrderDetailMobileRequest = new StringAttribute(this, "GetOrderDetailMobileRequest");
			OrderNumber = new StringAttribute(this, "OrderNumber");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetOrderDetailRequestBody_", e);
		}
	}



	public void prepareVRPC()
	{
		try
		{
			// Only the GetOrderDetailMobileRequest column is filled, with its own name as the
			// value. Account16 and OrderNumber stay unset in this row before applyUpdates is
			// called on it.
			DataRow rec = _GetOrderDetail.GetOrderDetailRequestBody.getNewRow();
			_GetOrderDetail.GetOrderDetailRequestBody.GetOrderDetailMobileRequest.setStringValue("GetOrderDetailMobileRequest", rec);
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
