/*
 * Holds the outer layer of the chart request as an input data object, set up in two steps. The
 * constructor passes parent and name to the base class, and _GetChartRequest_ then binds the
 * owning request and creates the string attributes. prepareVRPC relies on that binding to add one
 * row holding a fixed literal.
 */
package TelraTra.VRPC.GetChart.Request.GetChartRequest;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetChartRequest_
  extends VRPCInputDataObject
{
  public GetChart_ _GetChart;
  
  public StringAttribute GetChartRequest;
  public StringAttribute v_vms_key_attr_;
  
  public GetChartRequest_(VRPCRequest parent, String localDataObjectName)
  {
    super(parent, localDataObjectName);
  }
  
  public GetChartRequest_ _D_GetChartRequest_()
  {
    return this;
  }
  
  public GetChartRequest_ _GetChartRequest_()
  {
    try
    {
      _GetChart = (GetChart_)getRequest();
      
      GetChartRequest = new StringAttribute(this, "GetChartRequest"); //NOI18N
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); //NOI18N
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetChartRequest_", e); //NOI18N
    }
    
    return this;
  }
  
  public void prepareVRPC()
  {
    try
    {
      // The request's field for this object is GetChartRequest_, with a trailing underscore, while
      // the attribute inside it is GetChartRequest.
      DataRow row = _GetChart.GetChartRequest_.getNewRow();
      
      _GetChart.GetChartRequest_.GetChartRequest.setStringValue("_", row);
      
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e); //NOI18N
    }
  }
}
