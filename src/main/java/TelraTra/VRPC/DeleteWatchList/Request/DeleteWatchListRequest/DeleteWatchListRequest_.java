/*
 * Creates and fills the DeleteWatchListRequest input row of a DeleteWatchList_ call. The
 * _DeleteWatchListRequest_ initializer must run before prepareVRPC, because it binds the owning
 * request that prepareVRPC writes through and creates this object's string attributes.
 */
package TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequest;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteWatchListRequest_ extends VRPCInputDataObject
{
    public DeleteWatchList_ _DeleteWatchList;
    public StringAttribute DeleteWatchListRequest;
    public StringAttribute v_vms_key_attr_;

    public DeleteWatchListRequest_(VRPCRequest vrpcRequest,String name)
    {
        super(vrpcRequest,name);
    }

    /**
     * Returns this without binding the request or creating attributes, so _DeleteWatchList stays
     * null and a later prepareVRPC fails with a wrapped NullPointerException.
     */
    public DeleteWatchListRequest_ _D_DeleteWatchListRequest_()
    {
        return this;
    }

    public DeleteWatchListRequest_ _DeleteWatchListRequest_()
    {
        try
        {
            // The cast fails for any request that is not a DeleteWatchList_, and the catch
            // rethrows that as a VScriptRuntimeException naming this method.
            _DeleteWatchList = (DeleteWatchList_)getRequest();
            DeleteWatchListRequest = new StringAttribute(this, "DeleteWatchListRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("_DeleteWatchListRequest_", _e);
        }
        return this;
    }

    public void prepareVRPC()
    {
        try
        {
            // Writes through the request's DeleteWatchListRequest_ field rather than this object's
            // own attributes, and stores the fixed literal "_" instead of a value from the caller.
            DataRow item = _DeleteWatchList.DeleteWatchListRequest_.getNewRow();
            //FILL THE DATA
           _DeleteWatchList.DeleteWatchListRequest_.DeleteWatchListRequest.setStringValue("_",item);
            //FINISH FILLING THE DATA
            item.applyUpdates();
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("prepareVRPC", _e);
        }
    }
}
