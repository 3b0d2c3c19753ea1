/*
 * Writes header name/value pairs as rows in the header table of a GetMarketNewsStory request.
 * _VRPCHeader_ must run after the constructor, because it binds the owning request and creates the
 * three string attributes. prepareVRPC then adds one row per key through the owning request's
 * VRPCHeader object.
 */
package TelraTra.VRPC.GetMarketNewsStory.Request.VRPCHeader;

import TelraTra.VRPC.GetMarketNewsStory.GetMarketNewsStory_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;
import com.telrebex.common.toolkit.platform.Platform;

public class VRPCHeader_ extends VRPCInputDataObject {

  public GetMarketNewsStory_ _GetMarketNewsStory;
  public StringAttribute Name;
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;

  public VRPCHeader_(VRPCRequest req, String name) {
    super(req, name);
  }

  /*DPT*/
  public VRPCHeader_ _D_VRPCHeader_() {
    return(this);
  }
  public VRPCHeader_ _VRPCHeader_() {
    try {
      // initialize attributes
      _GetMarketNewsStory = (GetMarketNewsStory_)getRequest();

      Name = new StringAttribute(this, "Name");
      Value = new StringAttribute(this, "Value");
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

    } catch (Throwable tmp_exception) {
      throw new VScriptRuntimeException("_VRPCHeader_", tmp_exception);
    }
    return(this);
  }

  public void prepareVRPC(MutableList headerKeys, MutableList headerValues) {
    try {
      DataRow row;
      //for each item in the headerKeys and headerValues mutable list items, create
      // a row in the VRPCHeader table.
      for (int i = 0; i < headerKeys.length(); i++) {
        row = _GetMarketNewsStory.VRPCHeader.getNewRow();

        _GetMarketNewsStory.VRPCHeader.v_vms_key_attr_.setStringValue(Platform.toString(i), row);
        _GetMarketNewsStory.VRPCHeader.Name.setStringValue(headerKeys.getItem(i), row);
        _GetMarketNewsStory.VRPCHeader.Value.setStringValue(headerValues.getItem(i), row);

        row.applyUpdates();
    }
  } catch (Throwable tmp_exception) {
      throw new VScriptRuntimeException("prepareVRPC", tmp_exception);
    }
  }

}
