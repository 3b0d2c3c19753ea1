/*
 * Fills in one input data object of the help category list call. After construction, the
 * initializer must run: it binds the object to its owning GetHelpCategoryList_ request and creates
 * its two string attributes. prepareVRPC then adds one row to the data object that the request
 * exposes as GetHelpCategoryListMobileRequest. It sets that row's
 * GetHelpCategoryListRequestPackage field to the same name as literal text, and applies the row.
 */
package TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListMobileRequest;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryListMobileRequest_ extends VRPCInputDataObject
{
    public     GetHelpCategoryList_   _GetHelpCategoryList;
    public     StringAttribute GetHelpCategoryListRequestPackage;
    public     StringAttribute v_vms_key_attr_;
    

    public GetHelpCategoryListMobileRequest_(VRPCRequest request,String dataObjectName)
    {
        super(request,dataObjectName);
    }

    /**
     * Returns this without running the initializer below, so every attribute field and the request
     * reference stay null.
     */
    public GetHelpCategoryListMobileRequest_ _D_GetHelpCategoryListMobileRequest_()
    {
        return this;
    }

    public GetHelpCategoryListMobileRequest_ _GetHelpCategoryListMobileRequest_()
    {
        try
        {
            
            // The cast throws if the owning request is not a GetHelpCategoryList_, and the catch
            // below rewraps that as a VScriptRuntimeException named after this method.
            _GetHelpCategoryList=(GetHelpCategoryList_)getRequest();

            GetHelpCategoryListRequestPackage=new StringAttribute(this,
            "GetHelpCategoryListRequestPackage");

            v_vms_key_attr_=new StringAttribute(this,
            "v_vms_key_attr_");

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_GetHelpCategoryListMobileRequest_",exception);
        }
    }

    public void prepareVRPC()
    {
        try
        {

         DataRow dataRow=_GetHelpCategoryList.GetHelpCategoryListMobileRequest.getNewRow();
                  
                  _GetHelpCategoryList.GetHelpCategoryListMobileRequest.GetHelpCategoryListRequestPackage.setStringValue("GetHelpCategoryListRequestPackage",dataRow);
                  dataRow.applyUpdates();
                     
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("prepareVRPC",exception);
        }
    }
}
