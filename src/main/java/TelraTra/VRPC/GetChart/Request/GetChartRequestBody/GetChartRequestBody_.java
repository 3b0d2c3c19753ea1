/*
 * Holds the body layer of the chart request, which carries a GetChartMobileRequest string
 * attribute. After the constructor, _GetChartRequestBody_ must run so that _GetChart is set.
 * prepareVRPC then adds a single row through the owning request's GetChartRequestBody object and
 * commits it with applyUpdates.
 */
package TelraTra.VRPC.GetChart.Request.GetChartRequestBody;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetChartRequestBody_
  extends VRPCInputDataObject
{
  public GetChart_ _GetChart;
  
  public StringAttribute GetChartMobileRequest;
  public StringAttribute v_vms_key_attr_;
  
  public GetChartRequestBody_(VRPCRequest parent, String localDataObjectName)
  {
    super(parent, localDataObjectName);
  }
  
  public GetChartRequestBody_ _D_GetChartRequestBody_()
  {
    return this;
  }
  
  public GetChartRequestBody_ _GetChartRequestBody_()
  {
    try
    {
      _GetChart = (GetChart_)getRequest();
      
      GetChartMobileRequest = new StringAttribute(this, "GetChartMobileRequest"); //NOI18N
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); //NOI18N
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetChartRequestBody_", e); //NOI18N
    }
    
    return this;
  }
  
  /**
   * Calling this before _GetChartRequestBody_ leaves _GetChart null, and the resulting exception
   * is wrapped in a VScriptRuntimeException named prepareVRPC.
   */
  public void prepareVRPC()
  {
    try
    {
      DataRow row = _GetChart.GetChartRequestBody.getNewRow();
      
      // The value written is the literal attribute name, not caller data.
      _GetChart.GetChartRequestBody.GetChartMobileRequest.setStringValue("GetChartMobileRequest", row);
      
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e); //NOI18N
    }
  }
}
