/*
 * Describes the error record of a GetOrderDetail reply, holding the message text and a key as
 * string attributes.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.VRPCError;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{

    public VRPCError_(VRPCRequest request, String name)
    {
        super(request, name);
    }

    public VRPCError_ _D_VRPCError_()
    {
        return this;
    }

    /**
     * Must run before the fields are used, since the constructor leaves them null; a failure, such
     * as the request not being a GetOrderDetail_, is rethrown with this method's name.
     */
    public VRPCError_ _VRPCError_()
    {
        try
        {
            _GetOrderDetail = (GetOrderDetail_)getRequest();
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        }
        catch (Throwable throwable)
        {
            throw new VScriptRuntimeException("_VRPCError_", throwable);
        }
    }

    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;
    public GetOrderDetail_ _GetOrderDetail;
}
