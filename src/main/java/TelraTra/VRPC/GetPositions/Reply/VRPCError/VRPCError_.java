/*
 * Describes the error part of a GetPositions reply as a data object with a Message string and a
 * key attribute. _VRPCError_ binds it to its request and creates both attributes, and
 * _D_VRPCError_ does nothing but return the object.
 */
package TelraTra.VRPC.GetPositions.Reply.VRPCError;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject
{
    public StringAttribute Message;

    public StringAttribute v_vms_key_attr_;

    public TelraTra.VRPC.GetPositions.GetPositions_ _GetPositions;

    public VRPCError_(VRPCRequest _request, String _name)
    {
        super(_request, _name);
    }

    public VRPCError_ _D_VRPCError_()
    {


        return this;
    }

    public VRPCError_ _VRPCError_()
    {
        try
        {
            // The cast throws if the owning request is not a GetPositions_, and the catch below
            // rethrows that as a VScriptRuntimeException naming this method.
            _GetPositions = (TelraTra.VRPC.GetPositions.GetPositions_)getRequest();

            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");


            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_VRPCError_", t);
        }
    }

}
