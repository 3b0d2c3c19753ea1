/*
 * Creates and fills the DeleteWatchListRequestBody input row of a DeleteWatchList_ call. It
 * follows the same two-step pattern as the other request parts: _DeleteWatchListRequestBody_ binds
 * the owning request and creates the DeleteWatchListMobileRequest and v_vms_key_attr_ attributes,
 * then prepareVRPC adds exactly one row.
 */
package TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequestBody;

import TelraTra.VRPC.DeleteWatchList.DeleteWatchList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class DeleteWatchListRequestBody_ extends VRPCInputDataObject
{
    public DeleteWatchList_ _DeleteWatchList;
    public StringAttribute DeleteWatchListMobileRequest;
    public StringAttribute v_vms_key_attr_;

    public DeleteWatchListRequestBody_(VRPCRequest vrpcRequest,String name)
    {
        super(vrpcRequest,name);
    }

    /**
     * Only returns this, so it leaves _DeleteWatchList null and prepareVRPC unusable until the
     * full initializer has run.
     */
    public DeleteWatchListRequestBody_ _D_DeleteWatchListRequestBody_()
    {
        return this;
    }

    public DeleteWatchListRequestBody_ _DeleteWatchListRequestBody_()
    {
        try
        {
            // A request of any other type makes the cast throw, and the catch wraps that with this
            // method's name.
            _DeleteWatchList = (DeleteWatchList_)getRequest();
            DeleteWatchListMobileRequest = new StringAttribute(this, "DeleteWatchListMobileRequest");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
        }
        catch(Throwable _e)
        {
             throw new VScriptRuntimeException("_DeleteWatchListRequestBody_", _e);
        }
        return this;
    }

    public void prepareVRPC()
    {
        try
        {
            // The row goes into the request's DeleteWatchListRequestBody object, and its
            // DeleteWatchListMobileRequest value is the attribute's own name as a literal, so the
            // caller supplies no data here.
            DataRow item = _DeleteWatchList.DeleteWatchListRequestBody.getNewRow();
            //FILL THE DATA
           _DeleteWatchList.DeleteWatchListRequestBody.DeleteWatchListMobileRequest.setStringValue("DeleteWatchListMobileRequest",item);
            //FINISH FILLING THE DATA
            item.applyUpdates();
        }
        catch(Throwable _e)
        {
             // Any failure, including a null _DeleteWatchList, surfaces as VScriptRuntimeException
             // tagged "prepareVRPC", so the original cause must be read from the wrapped
             // exception.
             throw new VScriptRuntimeException("prepareVRPC", _e);
        }
    }
}
