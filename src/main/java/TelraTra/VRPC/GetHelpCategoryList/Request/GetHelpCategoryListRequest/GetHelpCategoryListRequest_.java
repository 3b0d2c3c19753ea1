/*
 * Fills in the top-level request data object of the help category list call. The initializer
 * stores the owning request and creates the attributes, and it must run after the constructor and
 * before prepareVRPC. prepareVRPC adds one row to the request's GetHelpCategoryListRequest_ data
 * object, sets its GetHelpCategoryListRequest field to the single character "_", and applies the
 * row.
 */
package TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequest;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryListRequest_ extends VRPCInputDataObject
{
    public     GetHelpCategoryList_   _GetHelpCategoryList;
    public     StringAttribute GetHelpCategoryListRequest;
    public     StringAttribute v_vms_key_attr_;
    

    public GetHelpCategoryListRequest_(VRPCRequest request,String dataObjectName)
    {
        super(request,dataObjectName);
    }

    public GetHelpCategoryListRequest_ _D_GetHelpCategoryListRequest_()
    {
        return this;
    }

    public GetHelpCategoryListRequest_ _GetHelpCategoryListRequest_()
    {
        try
        {
            
            _GetHelpCategoryList=(GetHelpCategoryList_)getRequest();

            GetHelpCategoryListRequest=new StringAttribute(this,
            "GetHelpCategoryListRequest");

            v_vms_key_attr_=new StringAttribute(this,
            "v_vms_key_attr_");

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_GetHelpCategoryListRequest_",exception);
        }
    }

    public void prepareVRPC()
    {
        try
        {

         // Reaches the row set through the owner's field GetHelpCategoryListRequest_, trailing
         // underscore included, rather than through this object directly, so the name must match
         // that field exactly.
         DataRow dataRow=_GetHelpCategoryList.GetHelpCategoryListRequest_.getNewRow();

                  _GetHelpCategoryList.GetHelpCategoryListRequest_.GetHelpCategoryListRequest.setStringValue("_",dataRow);

                  // Applied only after the field is set; a failure at any step goes to the catch,
                  // which rethrows it tagged "prepareVRPC".
                  dataRow.applyUpdates();

            
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("prepareVRPC",exception);
        }
    }
}
