/*
 * Describes the package input of a GetOrderDetail mobile request and fills it in before the call.
 * _GetOrderDetailMobileRequest_ must run first to create the attribute fields and link to the
 * owning request; prepareVRPC then writes a single row.
 */
package TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailMobileRequest;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetOrderDetailMobileRequest_ extends VRPCInputDataObject
{

    public GetOrderDetailMobileRequest_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public GetOrderDetailMobileRequest_ _D_GetOrderDetailMobileRequest_()
    {
        return this;
    }

    public GetOrderDetailMobileRequest_ _GetOrderDetailMobileRequest_()
    {
        try
        {
            _GetOrderDetail = (GetOrderDetail_)getRequest();
            GetOrderDetailRequestPackage = new StringAttribute(this, "GetOrderDetailRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_GetOrderDetailMobileRequest_", throwable);
        }
    }

    public void prepareVRPC()
    {
        try
        {
            // Goes through the request's GetOrderDetailMobileRequest field rather than this, so
            // that field must already be initialized, and each call asks for a new row.
            DataRow datarow = _GetOrderDetail.GetOrderDetailMobileRequest.getNewRow();
            // The value written is a fixed literal equal to the attribute's own name, so no caller
            // data reaches the package.
            _GetOrderDetail.GetOrderDetailMobileRequest.GetOrderDetailRequestPackage.setStringValue("GetOrderDetailRequestPackage", datarow);
            datarow.applyUpdates();
            return;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("prepareVRPC", throwable);
        }
    }

    public StringAttribute GetOrderDetailRequestPackage;
    public StringAttribute v_vms_key_attr_;
    public GetOrderDetail_ _GetOrderDetail;
}
