/*
 * Builds the single input row that a CancelOrder_ request sends under the name given at
 * construction. The constructor only registers the object with its request. _CancelOrderRequest_
 * must run next to bind the owning request and create the two string attributes. Only after that
 * can prepareVRPC add its row.
 */
package TelraTra.VRPC.CancelOrder.Request.CancelOrderRequest;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelOrderRequest_ extends VRPCInputDataObject {

  public StringAttribute      CancelOrderRequest;
  public CancelOrder_         _CancelOrder;
  public StringAttribute      v_vms_key_attr_;

  public CancelOrderRequest_(VRPCRequest request, String name) {
    super(request, name);
  }

  public CancelOrderRequest_ _D_CancelOrderRequest_() {

    return this;
  }

  public CancelOrderRequest_ _CancelOrderRequest_() {
    try {
      // getRequest() must return a CancelOrder_. Any other request type makes this cast fail, and
      // the failure is rethrown as a VScriptRuntimeException naming this method.
      this._CancelOrder = (CancelOrder_) getRequest();
      this.CancelOrderRequest = new StringAttribute(this, "CancelOrderRequest");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_CancelOrderRequest_", e);
    }
    return this;
  }

  /**
   * Prepare of input data for VRPC.
   */
  public void prepareVRPC() {
    try {

      // Prepare data object for service call
      DataRow p = this._CancelOrder.CancelOrderRequest_.getNewRow();
      this._CancelOrder.CancelOrderRequest_.CancelOrderRequest.setStringValue("_", p);

      p.applyUpdates();

    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
