/*
 * Builds the header rows of the GetInvestorAgreementStatus request from two parallel lists of
 * header names and values. The init method binds the owning request and creates the Name, Value
 * and key attributes. prepareVRPC then writes one row per name through the header object that the
 * request holds.
 */
package TelraTra.VRPC.GetInvestorAgreementStatus.Request.VRPCHeader;

import TelraTra.VRPC.GetInvestorAgreementStatus.GetInvestorAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject
{
  public VRPCHeader_(VRPCRequest request, String name) { super(request, name); }

  public VRPCHeader_ _D_VRPCHeader_()
  {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_()
  {
    try
    {
      this._GetInvestorAgreementStatus = ((GetInvestorAgreementStatus_)getRequest());

      this.Name = new StringAttribute(this, "Name");
      this.Value = new StringAttribute(this, "Value");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_VRPCHeader_", t);
    }
  }

  /**
   * The headers list sets the row count: info must hold at least as many items, any extra info
   * items are ignored, and an empty headers list writes no rows. Example: headers [A, B] and info
   * [x, y] give rows keyed by Platform.toString(0) and Platform.toString(1), holding Name A with
   * Value x and Name B with Value y.
   */
  public void prepareVRPC(MutableList headers, MutableList info)
  {
    try
    {
      // One header row per entry, keyed by its index
      for (int i = 0; i < headers.length(); i++)
      {
        DataRow row = this._GetInvestorAgreementStatus.VRPCHeader.getNewRow();
        this._GetInvestorAgreementStatus.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
        this._GetInvestorAgreementStatus.VRPCHeader.Name.setStringValue(headers.getItem(i), row);
        this._GetInvestorAgreementStatus.VRPCHeader.Value.setStringValue(info.getItem(i), row);
        row.applyUpdates();
      }

      return;
    }
    catch (Throwable t)
    {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }

  public StringAttribute Name;
  public StringAttribute Value;
  public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus;
  public StringAttribute v_vms_key_attr_;
}
