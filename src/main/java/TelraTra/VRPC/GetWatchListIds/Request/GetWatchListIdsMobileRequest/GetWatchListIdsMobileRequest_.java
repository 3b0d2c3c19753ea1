package TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsMobileRequest;

import TelraTra.VRPC.GetWatchListIds.GetWatchListIds_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

/**
 * Input part of the GetWatchListIds request, carrying the GetWatchListIdsRequestPackage attribute.
 */
public class GetWatchListIdsMobileRequest_ extends VRPCInputDataObject
{
    /*
    * This is a generated constructor method.
    */
    public GetWatchListIdsMobileRequest_(VRPCRequest request,
                                         String name)
    {
        super(request,
                name);
    }

    // Extension methods.
    // Search extension method - public GetWatchListIdsMobileRequest_ _GetWatchListIdsMobileRequest_()

    // Relations
    public GetWatchListIds_ _GetWatchListIds;

    // Attributes
    public StringAttribute GetWatchListIdsRequestPackage;
    public StringAttribute v_vms_key_attr_;

    /*
    * This is a generated method.
    */
    public GetWatchListIdsMobileRequest_ _D_GetWatchListIdsMobileRequest_()
    {
        return this;
    }

    /*
    * This is a default constructor method.
    */
    public GetWatchListIdsMobileRequest_ _GetWatchListIdsMobileRequest_()
    {
        try
        {
            // Relations
            _GetWatchListIds = (GetWatchListIds_) getRequest();

            // Attributes
            GetWatchListIdsRequestPackage = new StringAttribute(this, "GetWatchListIdsRequestPackage");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        } // End of try
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("_GetWatchListIdsMobileRequest_", e);
        } // End of catch
    } // End of method

    /*
     * This is a generated method.
     */
    public void prepareVRPC()
    {

        try
        {
            // The row is taken from the request's GetWatchListIdsMobileRequest member, not from
            // this instance. So _GetWatchListIdsMobileRequest_ must first have set
            // _GetWatchListIds, and that member's attributes must already be initialized.
            DataRow dr = _GetWatchListIds.GetWatchListIdsMobileRequest.getNewRow();
            // The attribute is filled with its own name as a fixed string. applyUpdates follows,
            // so the row is applied with the value already set.
            _GetWatchListIds.GetWatchListIdsMobileRequest.GetWatchListIdsRequestPackage.setStringValue("GetWatchListIdsRequestPackage", dr);
            dr.applyUpdates();
        }
        catch (Throwable e)
        {
            throw new VScriptRuntimeException("prepareVRPC", e);
        }
    }

} // End of Class
