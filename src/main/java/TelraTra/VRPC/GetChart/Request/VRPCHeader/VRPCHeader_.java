/*
 * Holds the chart request's header rows. After _VRPCHeader_ binds the owning request and creates
 * the Name, Value and key attributes, prepareVRPC turns two parallel lists into one row per entry
 * in the request's VRPCHeader object.
 */
package TelraTra.VRPC.GetChart.Request.VRPCHeader;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_
  extends VRPCInputDataObject
{
  public GetChart_ _GetChart;
  
  public StringAttribute Name;
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;
  
  public VRPCHeader_(VRPCRequest parent, String localDataObjectName)
  {
    super(parent, localDataObjectName);
  }
  
  public VRPCHeader_ _D_VRPCHeader_()
  {
    return this;
  }
  
  public VRPCHeader_ _VRPCHeader_()
  {
    try
    {
      _GetChart = (GetChart_)getRequest();
      
      Name = new StringAttribute(this, "Name"); //NOI18N
      Value = new StringAttribute(this, "Value"); //NOI18N
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); //NOI18N
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_VRPCHeader_", e); //NOI18N
    }
    
    return this;
  }
  
  public void prepareVRPC(MutableList headerName, MutableList headerValue)
  {
    try
    {
      // The count comes from headerName alone, so headerValue is read at the same indexes and
      // needs at least as many items; an empty headerName adds no rows.
      int count = headerName.length();
      
      for (int i = 0; i < count; i++)
      {
        DataRow row = _GetChart.VRPCHeader.getNewRow();
        
        // Each row is keyed by its index: name list A, B with value list x, y gives rows keyed 0
        // and 1, with A paired to x and B paired to y.
        _GetChart.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
        _GetChart.VRPCHeader.Name.setStringValue(headerName.getItem(i), row);
        _GetChart.VRPCHeader.Value.setStringValue(headerValue.getItem(i), row);
        
        row.applyUpdates();
      }
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e); //NOI18N
    }
  }
}
