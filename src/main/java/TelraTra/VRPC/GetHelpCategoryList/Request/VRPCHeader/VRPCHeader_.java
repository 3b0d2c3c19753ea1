/*
 * Turns two parallel lists into header rows for the help category list call. The initializer
 * stores the owning GetHelpCategoryList_ request and creates the Name, Value and v_vms_key_attr_
 * attributes, and it must run before prepareVRPC. prepareVRPC walks the header list by index and
 * adds one row per entry to the request's VRPCHeader data object.
 */
package TelraTra.VRPC.GetHelpCategoryList.Request.VRPCHeader;

import TelraTra.VRPC.GetHelpCategoryList.GetHelpCategoryList_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
    public     GetHelpCategoryList_   _GetHelpCategoryList;
    public     StringAttribute Name;
    public     StringAttribute Value;
    public     StringAttribute v_vms_key_attr_;
    

    public VRPCHeader_(VRPCRequest request,String dataObjectName)
    {
        super(request,dataObjectName);
    }

    public VRPCHeader_ _D_VRPCHeader_()
    {
        return this;
    }

    public VRPCHeader_ _VRPCHeader_()
    {
        try
        {
            
            _GetHelpCategoryList=(GetHelpCategoryList_)getRequest();

            Name=new StringAttribute(this,
            "Name");

            Value=new StringAttribute(this,
            "Value");

            v_vms_key_attr_=new StringAttribute(this,
            "v_vms_key_attr_");

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_VRPCHeader_",exception);
        }
    }

    public void prepareVRPC(MutableList DeviceHeaderValues,MutableList DeviceInfoValues)
    {
        try
        {
      int i;
      // The loop count comes only from DeviceHeaderValues, so DeviceInfoValues must hold at least
      // as many items, and an empty header list adds no rows. For headers [A, B] and values [x,
      // y], the rows are (key "0", A, x) and (key "1", B, y).
      for(i=0;i<DeviceHeaderValues.length();i = i+1)
      {
      DataRow dataRow=_GetHelpCategoryList.VRPCHeader.getNewRow();
      // The index as text becomes the row key, so each row added in one call gets a distinct key.
      _GetHelpCategoryList.VRPCHeader.v_vms_key_attr_.setStringValue((Platform.toString(i)),dataRow);
      _GetHelpCategoryList.VRPCHeader.Name.setStringValue(DeviceHeaderValues.getItem(i),dataRow);
      _GetHelpCategoryList.VRPCHeader.Value.setStringValue(DeviceInfoValues.getItem(i),dataRow);
      dataRow.applyUpdates();
      }
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("prepareVRPC",exception);
        }
    }
}
