/*
 * Fills one input row holding a single string field for a CancelOrder_ request. After
 * construction, _CancelOrderRequestBody_ has to run to cast the owning request to CancelOrder_ and
 * create the attributes. prepareVRPC then adds a row through the owning request's
 * CancelOrderRequestBody field and applies it.
 */
package TelraTra.VRPC.CancelOrder.Request.CancelOrderRequestBody;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelOrderRequestBody_ extends VRPCInputDataObject {

  public StringAttribute      CancelOrderMobileRequest;
  public CancelOrder_         _CancelOrder;
  public StringAttribute      v_vms_key_attr_;

  public CancelOrderRequestBody_(VRPCRequest request, String name) {
    super(request, name);
  }

  public CancelOrderRequestBody_ _D_CancelOrderRequestBody_() {

    return this;
  }

  public CancelOrderRequestBody_ _CancelOrderRequestBody_() {
    try {
      this._CancelOrder = (CancelOrder_) getRequest();
      this.CancelOrderMobileRequest = new StringAttribute(this, "CancelOrderMobileRequest");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_CancelOrderRequestBody_", e);
    }
    return this;
  }

  /**
   * Prepare of input data for VRPC.
   */
  public void prepareVRPC() {
    try {

      // Prepare data object for service call
      DataRow p = this._CancelOrder.CancelOrderRequestBody.getNewRow();
      // The stored value is the literal text "CancelOrderMobileRequest", the same as the attribute
      // name, not data supplied by a caller.
      this._CancelOrder.CancelOrderRequestBody.CancelOrderMobileRequest.setStringValue("CancelOrderMobileRequest", p);

      p.applyUpdates();

    } catch (Throwable e) {
      // Any failure is rethrown as a VScriptRuntimeException tagged "prepareVRPC". That includes a
      // null _CancelOrder when the initializer has not run.
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
