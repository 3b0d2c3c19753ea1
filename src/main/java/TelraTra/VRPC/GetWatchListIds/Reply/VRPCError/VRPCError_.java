package TelraTra.VRPC.GetWatchListIds.Reply.VRPCError;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Error part of the GetWatchListIds reply, holding a Message attribute. Its fields stay null after
 * construction until _VRPCError_ runs.
 */
public class VRPCError_ extends VRPCOutputDataObject
{
    // Extension methods.
    // Search extension method - public VRPCError_ _VRPCError_()

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute Message;
    public StringAttribute v_vms_key_attr_;

    /*
    * This is a generated constructor method.
    */
    public VRPCError_(VRPCRequest request,
                      String name)
    {
        super(request,
                name);
    }

    /*
    * This is a generated method.
    */
    public VRPCError_ _D_VRPCError_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public VRPCError_ _VRPCError_()
    {
        // Casts the owning request to GetWatchListIds_, so this object must belong to that
        // request. Any failure, including a failed cast, is rethrown as a VScriptRuntimeException
        // tagged "_VRPCError_".
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            Message = new StringAttribute(this, "Message");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_VRPCError_", e);
        } // End of catch
    } // End of method

} // End of Class
