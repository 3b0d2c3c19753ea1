package TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequest;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Input part of the GetWatchListIds request, carrying one GetWatchListIdsRequest attribute.
 */
public class GetWatchListIdsRequest_ extends VRPCInputDataObject
{
    /*
    * This is a generated constructor method.
    */
    public GetWatchListIdsRequest_(VRPCRequest request,
                                   String name)
    {
        super(request,
                name);
    }

    // Extension methods.
    // Search extension method - public GetWatchListIdsRequest_ _GetWatchListIdsRequest_()

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute GetWatchListIdsRequest;
    public StringAttribute v_vms_key_attr_;

    /*
    * This is a generated method.
    */
    public GetWatchListIdsRequest_ _D_GetWatchListIdsRequest_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public GetWatchListIdsRequest_ _GetWatchListIdsRequest_()
    {
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            GetWatchListIdsRequest = new StringAttribute(this, "GetWatchListIdsRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_GetWatchListIdsRequest_", e);
        } // End of catch
    } // End of method

    /*
     * This is a generated method.
     */
    public void prepareVRPC()
    {

        try
        {
            // This goes through the request's GetWatchListIdsRequest_ member rather than this
            // instance. _GetWatchListIds is null until _GetWatchListIdsRequest_ runs, so that call
            // must come first.
            DataRow dr = _GetWatchListIds.GetWatchListIdsRequest_.getNewRow();
            // Unlike the sibling request parts, the value written here is the literal "_", not the
            // attribute's name. applyUpdates comes after it, so the row holds the value when
            // applied.
            _GetWatchListIds.GetWatchListIdsRequest_.GetWatchListIdsRequest.setStringValue("_", dr);
            dr.applyUpdates();
        }
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

} // End of Class
