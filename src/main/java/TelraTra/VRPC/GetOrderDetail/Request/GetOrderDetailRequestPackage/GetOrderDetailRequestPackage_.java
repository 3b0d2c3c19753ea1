/*
 * Describes the package record of the order-detail call, holding Account16 and OrderNumber. After
 * the constructor, _GetOrderDetailRequestPackage_ binds the parent request and creates the
 * attributes. prepareVRPC then appends one row to the parent's GetOrderDetailRequestPackage
 * instance, carrying the caller's order value.
 */
package TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequestPackage;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderDetailRequestPackage_ extends VRPCInputDataObject
{
	public StringAttribute Account16;
	public StringAttribute OrderNumber;



    /* _GetOrderDetailRequestPackage_ constructor */
    public GetOrderDetailRequestPackage_(VRPCRequest parentObject, String name)
    {
        super(parentObject, name);
    }

	public GetOrderDetailRequestPackage_ _D_GetOrderDetailRequestPackage_()
	{
		return this;
	}

	public GetOrderDetailRequestPackage_ _GetOrderDetailRequestPackage_()
	{
		try
		{
			_GetOrderDetail = (GetOrderDetail_)getRequest();
			Account16 = new StringAttribute(this, "Account16");
			OrderNumber = new StringAttribute(this, "OrderNumber");
			v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetOrderDetailRequestPackage_", e);
		}
	}



	/**
	 * v_ObjectField_ becomes the OrderNumber of the new row, while Account16 receives the fixed
	 * text "Account16" rather than a caller value. For example, prepareVRPC("123") yields
	 * OrderNumber "123" and Account16 "Account16". Any failure, including a null _GetOrderDetail
	 * when the setup method was skipped, is rethrown as a VScriptRuntimeException.
	 */
	public void prepareVRPC(String v_ObjectField_)
	{
		try
		{
			DataRow rec = _GetOrderDetail.GetOrderDetailRequestPackage.getNewRow();
			_GetOrderDetail.GetOrderDetailRequestPackage.OrderNumber.setStringValue(v_ObjectField_, rec);
			_GetOrderDetail.GetOrderDetailRequestPackage.Account16.setStringValue("Account16", rec);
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
