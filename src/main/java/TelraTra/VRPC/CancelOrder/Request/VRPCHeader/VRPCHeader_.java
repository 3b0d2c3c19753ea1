/*
 * Turns two parallel lists into one header row per entry for a CancelOrder_ request. _VRPCHeader_
 * must run after construction to bind the owning request and create the Name, Value and key
 * attributes. prepareVRPC then walks the header names by index, pairing each with the value at the
 * same index in the second list.
 */
package TelraTra.VRPC.CancelOrder.Request.VRPCHeader;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

  public StringAttribute      Name;
  public StringAttribute      Value;
  public CancelOrder_         _CancelOrder;
  public StringAttribute      v_vms_key_attr_;

  public VRPCHeader_(VRPCRequest request, String name) {
    super(request, name);
  }

  public VRPCHeader_ _D_VRPCHeader_() {

    return this;
  }

  public VRPCHeader_ _VRPCHeader_() {
    try {
      this._CancelOrder = (CancelOrder_) getRequest();
      this.Name = new StringAttribute(this, "Name");
      this.Value = new StringAttribute(this, "Value");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_VRPCHeader_", e);
    }
    return this;
  }

  /**
   * Prepare of input data for VRPC.
   */
  public void prepareVRPC(MutableList headers, MutableList info) {
    try {
      // The loop count comes from headers alone, so info is read at indexes 0 to
      // headers.length()-1 and is expected to hold at least that many items. An empty headers list
      // adds no rows.
      for (int vForIndex = 0; vForIndex < headers.length(); vForIndex++) {

        // Prepare data object for service call
        DataRow p = this._CancelOrder.VRPCHeader.getNewRow();
        // Each row is keyed by its index as a string, so three headers give keys "0", "1" and "2".
        this._CancelOrder.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(vForIndex), p);
        this._CancelOrder.VRPCHeader.Name.setStringValue(headers.getItem(vForIndex), p);
        this._CancelOrder.VRPCHeader.Value.setStringValue(info.getItem(vForIndex), p);

        p.applyUpdates();
      } // for vForIndex
    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
