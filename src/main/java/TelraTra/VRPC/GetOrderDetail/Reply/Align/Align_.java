/*
 * Builds the Align reply object of a GetOrderDetail request. The constructor passes the request
 * and object name to the base class. _Align_ then binds the request and creates the three string
 * attributes. _D_Align_ has nothing to release and returns the object as it is.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.Align;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Align_ extends VRPCOutputDataObject {

  // References for incoming parameters.
  public GetOrderDetail_ _GetOrderDetail;

  // Static Attribute References.
  public StringAttribute Value;
  public StringAttribute v_vms_key_attr_;
  public StringAttribute v_vms_link_attr_;

public Align_(VRPCRequest request, String doName) {
    super(request, doName);
}

public Align_ _D_Align_() {

  return this;
}

public Align_ _Align_() {

  try {
    // The cast fails if the request is not a GetOrderDetail_. Like any other failure in this
    // method, that error is rethrown as a VScriptRuntimeException tagged "_Align_".
    _GetOrderDetail = (GetOrderDetail_)getRequest();
    Value = new StringAttribute(this, "Value");
    v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");
    return this;
  } catch (Throwable e) {
    throw new VScriptRuntimeException("_Align_", e);
  }
}

}
