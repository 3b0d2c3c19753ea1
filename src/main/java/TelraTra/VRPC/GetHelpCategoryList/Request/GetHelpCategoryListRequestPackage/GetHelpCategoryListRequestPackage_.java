/*
 * Fills in the package data object that carries the query of the help category list call. The
 * initializer stores the owning GetHelpCategoryList_ request and creates the CategoryCode,
 * Product, Cobrand and v_vms_key_attr_ attributes, and it must run before prepareVRPC. prepareVRPC
 * adds one row to the request's GetHelpCategoryListRequestPackage data object. That row holds the
 * caller's category code and the fixed text "Mobile" for both product and cobrand, and is then
 * applied.
 */
package TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequestPackage;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetHelpCategoryListRequestPackage_ extends VRPCInputDataObject
{
    public     GetHelpCategoryList_   _GetHelpCategoryList;
    public     StringAttribute CategoryCode;
    public     StringAttribute Product;
    public     StringAttribute Cobrand;
    public     StringAttribute v_vms_key_attr_;
    

    public GetHelpCategoryListRequestPackage_(VRPCRequest request,String dataObjectName)
    {
        super(request,dataObjectName);
    }

    public GetHelpCategoryListRequestPackage_ _D_GetHelpCategoryListRequestPackage_()
    {
        return this;
    }

    public GetHelpCategoryListRequestPackage_ _GetHelpCategoryListRequestPackage_()
    {
        try
        {
            
            _GetHelpCategoryList=(GetHelpCategoryList_)getRequest();

            CategoryCode=new StringAttribute(this,
            "CategoryCode");

            Cobrand=new StringAttribute(this,
            "Cobrand");

            Product=new StringAttribute(this,
            "Product");

            v_vms_key_attr_=new StringAttribute(this,
            "v_vms_key_attr_");

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_GetHelpCategoryListRequestPackage_",exception);
        }
    }

    /**
     * Each call adds one more row: for HelpCategoryCode "X" the row is CategoryCode "X", Product
     * "Mobile", Cobrand "Mobile". The code is passed through as given, with no check for null or
     * empty.
     */
    public void prepareVRPC(String HelpCategoryCode)
    {
        try
        {

         DataRow dataRow=_GetHelpCategoryList.GetHelpCategoryListRequestPackage.getNewRow();
                  
                  _GetHelpCategoryList.GetHelpCategoryListRequestPackage.CategoryCode.setStringValue(HelpCategoryCode,dataRow);
                  _GetHelpCategoryList.GetHelpCategoryListRequestPackage.Product.setStringValue("Mobile",dataRow);
                  _GetHelpCategoryList.GetHelpCategoryListRequestPackage.Cobrand.setStringValue("Mobile",dataRow);

                  // Applied only after all three fields are set on the row.
                  dataRow.applyUpdates();
                    
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("prepareVRPC",exception);
        }
    }
}
