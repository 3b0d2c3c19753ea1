/*
 * Holds the mobile-request layer of the chart request as an input data object. The constructor
 * only hands parent and name to the base class. _GetChartMobileRequest_ must then run to bind the
 * owning request and create the attributes. prepareVRPC, called after that, adds one row to the
 * request's GetChartMobileRequest object with its package attribute set to a fixed string.
 */
package TelraTra.VRPC.GetChart.Request.GetChartMobileRequest;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class GetChartMobileRequest_
  extends VRPCInputDataObject
{
  public GetChart_ _GetChart;
  
  public StringAttribute GetChartRequestPackage;
  public StringAttribute v_vms_key_attr_;
  
  public GetChartMobileRequest_(VRPCRequest parent, String localDataObjectName)
  {
    super(parent, localDataObjectName);
  }
  
  public GetChartMobileRequest_ _D_GetChartMobileRequest_()
  {
    return this;
  }
  
  public GetChartMobileRequest_ _GetChartMobileRequest_()
  {
    try
    {
      // The cast fails if the parent is not a GetChart_ request, and the catch rethrows that
      // failure wrapped with this method's name.
      _GetChart = (GetChart_)getRequest();
      
      GetChartRequestPackage = new StringAttribute(this, "GetChartRequestPackage"); //NOI18N
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); //NOI18N
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetChartMobileRequest_", e); //NOI18N
    }
    
    return this;
  }
  
  public void prepareVRPC()
  {
    try
    {
      DataRow row = _GetChart.GetChartMobileRequest.getNewRow();
      
      _GetChart.GetChartMobileRequest.GetChartRequestPackage.setStringValue("GetChartRequestPackage", row);
      
      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e); //NOI18N
    }
  }
}
