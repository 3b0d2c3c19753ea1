package TelraTra.VRPC.GetWatchListIds.Reply.WatchListList;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * List part of the GetWatchListIds reply, with one Item attribute plus key and link attributes.
 * Its fields stay null until _WatchListList_ runs.
 */
public class WatchListList_ extends VRPCOutputDataObject
{
    // Extension methods.
    // Search extension method - public WatchListList_ _WatchListList_()

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute Item;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /*
    * This is a generated constructor method.
    */
    public WatchListList_(VRPCRequest request,
                          String name)
    {
        super(request,
                name);
    }

    /*
    * This is a generated method.
    */
    public WatchListList_ _D_WatchListList_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public WatchListList_ _WatchListList_()
    {
        // The cast requires the owning request to be a GetWatchListIds_. Any failure is rethrown
        // tagged "_WatchListList_".
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            Item = new StringAttribute(this, "Item");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_WatchListList_", e);
        } // End of catch
    } // End of method

} // End of Class
