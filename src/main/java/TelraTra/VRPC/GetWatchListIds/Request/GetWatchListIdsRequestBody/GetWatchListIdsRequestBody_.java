package TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequestBody;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Input part of the GetWatchListIds request, whose single attribute is named
 * GetWatchListIdsMobileRequest.
 */
public class GetWatchListIdsRequestBody_ extends VRPCInputDataObject
{
    /*
    * This is a generated constructor method.
    */
    public GetWatchListIdsRequestBody_(VRPCRequest request,
                                       String name)
    {
        super(request,
                name);
    }

    // Extension methods.
    // Search extension method - public GetWatchListIdsRequestBody_ _GetWatchListIdsRequestBody_()

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute GetWatchListIdsMobileRequest;
    public StringAttribute v_vms_key_attr_;

    /*
    * This is a generated method.
    */
    public GetWatchListIdsRequestBody_ _D_GetWatchListIdsRequestBody_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public GetWatchListIdsRequestBody_ _GetWatchListIdsRequestBody_()
    {
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            GetWatchListIdsMobileRequest = new StringAttribute(this, "GetWatchListIdsMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_GetWatchListIdsRequestBody_", e);
        } // End of catch
    } // End of method

    /*
     * This is a generated method.
     */
    public void prepareVRPC()
    {

        try
        {
            // The row comes from the request's GetWatchListIdsRequestBody member. So
            // _GetWatchListIdsRequestBody_ must have set _GetWatchListIds, and that member's own
            // attributes must already exist.
            DataRow dr = _GetWatchListIds.GetWatchListIdsRequestBody.getNewRow();
            // The attribute's name is written as its value. Any failure in these three steps is
            // rethrown tagged "prepareVRPC", the same tag the other request parts use, so the
            // class is not named in it.
            _GetWatchListIds.GetWatchListIdsRequestBody.GetWatchListIdsMobileRequest.setStringValue("GetWatchListIdsMobileRequest", dr);
            dr.applyUpdates();
        }
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

} // End of Class
