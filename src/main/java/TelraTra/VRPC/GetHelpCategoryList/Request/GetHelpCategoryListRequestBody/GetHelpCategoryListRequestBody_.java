/*
 * Fills in the request body data object of the help category list call. The initializer stores the
 * owning GetHelpCategoryList_ request and creates the GetHelpCategoryListMobileRequest and
 * v_vms_key_attr_ attributes; it must run before prepareVRPC, which reads the request reference.
 * prepareVRPC adds one row to the request's GetHelpCategoryListRequestBody data object, writes the
 * literal text "GetHelpCategoryListMobileRequest" into the field of the same name, and applies the
 * row.
 */
package TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequestBody;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryListRequestBody_ extends VRPCInputDataObject
{
    public     GetHelpCategoryList_   _GetHelpCategoryList;
    public     StringAttribute GetHelpCategoryListMobileRequest;
    public     StringAttribute v_vms_key_attr_;
    

    public GetHelpCategoryListRequestBody_(VRPCRequest request,String dataObjectName)
    {
        super(request,dataObjectName);
    }

    public GetHelpCategoryListRequestBody_ _D_GetHelpCategoryListRequestBody_()
    {
        return this;
    }

    /**
     * Returns this so it can be chained onto the constructor. Any failure, such as a failed cast
     * of the owning request, is rethrown as a VScriptRuntimeException named after this method.
     */
    public GetHelpCategoryListRequestBody_ _GetHelpCategoryListRequestBody_()
    {
        try
        {
            
            _GetHelpCategoryList=(GetHelpCategoryList_)getRequest();

            GetHelpCategoryListMobileRequest=new StringAttribute(this,
            "GetHelpCategoryListMobileRequest");

            v_vms_key_attr_=new StringAttribute(this,
            "v_vms_key_attr_");

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_GetHelpCategoryListRequestBody_",exception);
        }
    }

    public void prepareVRPC()
    {
        try
        {

         DataRow dataRow=_GetHelpCategoryList.GetHelpCategoryListRequestBody.getNewRow();
                  
                  _GetHelpCategoryList.GetHelpCategoryListRequestBody.GetHelpCategoryListMobileRequest.setStringValue("GetHelpCategoryListMobileRequest",dataRow);
                  dataRow.applyUpdates();
                     
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("prepareVRPC",exception);
        }
    }
}
