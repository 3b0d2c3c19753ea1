/*
 * Turns two parallel lists into header rows of the GetRecurringDeposit request. Init binds the
 * owning request and creates the Name, Namespace, Value and key attributes. prepareVRPC writes one
 * row per entry of deviceHeaders. Each row's key is its index, its Name comes from deviceHeaders
 * and its Value from deviceInfo at the same index, so the two lists must line up; Namespace is
 * left unset.
 */
package TelraTra.VRPC.GetRecurringDeposit.Request.VRPCHeader;

import TelraTra.VRPC.GetRecurringDeposit.GetRecurringDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
  public GetRecurringDeposit_ _GetRecurringDeposit;

  public StringAttribute Name, Namespace, Value, v_vms_key_attr_;

  public VRPCHeader_(VRPCRequest request, String name)
  {
    super(request, name);
  }

  public VRPCHeader_ _D_VRPCHeader_()
  {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_()
  {
    try
    {
      _GetRecurringDeposit = (GetRecurringDeposit_)getRequest();
      Name = new StringAttribute(this, "Name");
      Namespace = new StringAttribute(this, "Namespace");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("_VRPCHeader_", _t);
    }
  }

  /**
   * The row count is taken from deviceHeaders only, so an empty list adds no rows, and deviceInfo
   * is only read at indexes below that length.
   */
  public void prepareVRPC(MutableList deviceHeaders, MutableList deviceInfo)
  {
    try
    {
      for(int i = 0; i < deviceHeaders.length(); i++)
      {
        DataRow _drNew = _GetRecurringDeposit.VRPCHeader.getNewRow();
        // The index, written as text, becomes the row key. With deviceHeaders ["A","B"] and
        // deviceInfo ["x","y"], the rows are ("0","A","x") and ("1","B","y").
        _GetRecurringDeposit.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), _drNew);
        _GetRecurringDeposit.VRPCHeader.Name.setStringValue(deviceHeaders.getItem(i), _drNew);
        _GetRecurringDeposit.VRPCHeader.Value.setStringValue(deviceInfo.getItem(i), _drNew);
        _drNew.applyUpdates();
      }
    }
    catch(Throwable _t)
    {
      throw new VScriptRuntimeException("prepareVRPC", _t);
    }
  }

}
