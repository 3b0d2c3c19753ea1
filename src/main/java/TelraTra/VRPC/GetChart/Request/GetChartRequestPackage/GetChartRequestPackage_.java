/*
 * Holds the chart request's payload: symbol, investor, image size, interval, scale, policy, day
 * range and a volume flag. After the constructor, _GetChartRequestPackage_ binds the owning
 * request and creates one typed attribute per field. prepareVRPC then fills a single row of the
 * request's GetChartRequestPackage object from its arguments plus fixed values, and commits it.
 */
package TelraTra.VRPC.GetChart.Request.GetChartRequestPackage;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.IntegerAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class GetChartRequestPackage_
  extends VRPCInputDataObject
{
  public GetChart_ _GetChart;
  
  public StringAttribute ChartDayRange;
  public IntegerAttribute Height;
  public IntegerAttribute Interval;
  public LongAttribute InvestorID;
  public BooleanAttribute IsVolumeChart;
  public StringAttribute Policy;
  public IntegerAttribute Scale;
  public StringAttribute Symbol;
  public IntegerAttribute Width;
  public StringAttribute v_vms_key_attr_;
  
  public GetChartRequestPackage_(VRPCRequest parent, String localDataObjectName)
  {
    super(parent, localDataObjectName);
  }
  
  public GetChartRequestPackage_ _D_GetChartRequestPackage_()
  {
    return this;
  }
  
  public GetChartRequestPackage_ _GetChartRequestPackage_()
  {
    try
    {
      _GetChart = (GetChart_)getRequest();
      
      ChartDayRange = new StringAttribute(this, "ChartDayRange"); //NOI18N
      Height = new IntegerAttribute(this, "Height"); //NOI18N
      Interval = new IntegerAttribute(this, "Interval"); //NOI18N
      InvestorID = new LongAttribute(this, "InvestorID"); //NOI18N
      IsVolumeChart = new BooleanAttribute(this, "IsVolumeChart"); //NOI18N
      Policy = new StringAttribute(this, "Policy"); //NOI18N
      Scale = new IntegerAttribute(this, "Scale"); //NOI18N
      Symbol = new StringAttribute(this, "Symbol"); //NOI18N
      Width = new IntegerAttribute(this, "Width"); //NOI18N
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_"); //NOI18N
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("_GetChartRequestPackage_", e); //NOI18N
    }
    
    return this;
  }
  
  /**
   * The parameters shadow the attribute fields of the same names, so inside this method Symbol,
   * Width and the rest are the caller's values, and the attributes are reached only through
   * _GetChart. For example, prepareVRPC("ABC", null, 400, 300, 5, true) writes Symbol ABC, Width
   * 400, Height 300, Interval 5, IsVolumeChart true, Scale 1 and the fixed Policy, and writes
   * nothing to InvestorID.
   */
  public void prepareVRPC(String Symbol, String InvestorID, int Width, int Height, int Interval, boolean IsVolumeChart)
  {
    try
    {
      DataRow row = _GetChart.GetChartRequestPackage.getNewRow();
      
      // InvestorID arrives as a string and is converted to a long only when it is non-null; a null
      // skips the attribute rather than writing a value.
      if (InvestorID != null) _GetChart.GetChartRequestPackage.InvestorID.setLongValue(Platform.createLong(InvestorID), row);
      _GetChart.GetChartRequestPackage.Policy.setStringValue("detailed-quote", row);
      _GetChart.GetChartRequestPackage.Symbol.setStringValue(Symbol, row);
      // Scale is fixed at 1 and is not taken from the caller.
      _GetChart.GetChartRequestPackage.Scale.setIntegerValue(Platform.createInteger(1), row);
      _GetChart.GetChartRequestPackage.Width.setIntegerValue(Platform.createInteger(Width), row);
      _GetChart.GetChartRequestPackage.Height.setIntegerValue(Platform.createInteger(Height), row);
      _GetChart.GetChartRequestPackage.Interval.setIntegerValue(Platform.createInteger(Interval), row);
      _GetChart.GetChartRequestPackage.IsVolumeChart.setBooleanValue(Platform.createBoolean(IsVolumeChart), row);
      
      // ChartDayRange is set last to a fixed literal, after all the caller-supplied fields.
      _GetChart.GetChartRequestPackage.ChartDayRange.setStringValue("_", row);

      row.applyUpdates();
    }
    catch (Throwable e)
    {
      throw new VScriptRuntimeException("prepareVRPC", e); //NOI18N
    }
  }
}
