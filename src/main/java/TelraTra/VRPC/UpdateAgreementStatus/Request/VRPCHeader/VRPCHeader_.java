/*
 * Turns two parallel lists, header names and their values, into name/value rows on the owning
 * request's header data object. The init method `_VRPCHeader_()`, called after the constructor,
 * binds the request and creates the Name, Value and key attributes that prepareVRPC fills.
 */
package TelraTra.VRPC.UpdateAgreementStatus.Request.VRPCHeader;

import TelraTra.VRPC.UpdateAgreementStatus.UpdateAgreementStatus_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {
  public StringAttribute Name;
  public StringAttribute Value;
  public UpdateAgreementStatus_ _UpdateAgreementStatus;
  public StringAttribute v_vms_key_attr_;

  public VRPCHeader_(VRPCRequest request, String alias) {
    super(request, alias);
  }

  public VRPCHeader_ _D_VRPCHeader_() {
    return this;
  }

  public VRPCHeader_ _VRPCHeader_() {
    try {
      _UpdateAgreementStatus = (UpdateAgreementStatus_) getRequest();
      Name = new StringAttribute(this, "Name");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_VRPCHeader_", t);
    }
  }

  /**
   * Writes one row per entry in headers and reads info at the same index, so info must have at
   * least as many items as headers; any extra info items are ignored. An empty headers list adds
   * no rows at all.
   */
  public void prepareVRPC(MutableList headers, MutableList info) {
    try {
      for(int i = 0; i < headers.length(); i++) {
      DataRow DR = _UpdateAgreementStatus.VRPCHeader.getNewRow();
      // add key to each iteration
      _UpdateAgreementStatus.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), DR);
      _UpdateAgreementStatus.VRPCHeader.Name.setStringValue(headers.getItem(i), DR);
      _UpdateAgreementStatus.VRPCHeader.Value.setStringValue(info.getItem(i), DR);
      DR.applyUpdates();
    } } catch (Throwable t) {
      throw new VScriptRuntimeException("prepareVRPC", t);
    }
  }
}
