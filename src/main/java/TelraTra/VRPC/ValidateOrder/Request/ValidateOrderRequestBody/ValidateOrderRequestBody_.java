/*
 * Builds the body node of a validate-order request. The initializer binds the node to its owning
 * ValidateOrder_ request and creates its two string attributes. prepareVRPC then adds one row to
 * the body object held by that parent request and fills its mobile-request attribute. The
 * initializer must run before prepareVRPC, because prepareVRPC reads _ValidateOrder.
 */
package TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequestBody;

import TelraTra.VRPC.ValidateOrder.ValidateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class ValidateOrderRequestBody_ extends VRPCInputDataObject {
  // VRPC Input Attributes
  // Concrete Data Tree Code
  public StringAttribute ValidateOrderMobileRequest; // ValidateOrderMobileRequest
  // Concrete Parents & Embedded Objects
  public ValidateOrder_ _ValidateOrder;
  public StringAttribute v_vms_key_attr_; // v_vms_key_attr_

  // Constructors
  public ValidateOrderRequestBody_(
    VRPCRequest request,
    String name
  ) {
    super(request, name);
  }

  // Wrappers
  // Returns this class as a concrete type
  public ValidateOrderRequestBody_ _D_ValidateOrderRequestBody_() {
    return this;
  }

  // Initializations
  public ValidateOrderRequestBody_ _ValidateOrderRequestBody_() {
    try {
      // The owning request must be a ValidateOrder_; a failed cast lands in the catch below.
      _ValidateOrder = (ValidateOrder_) getRequest();
      ValidateOrderMobileRequest = new StringAttribute(
        this,
        "ValidateOrderMobileRequest"
      );
      v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable throwable) {
      // Any failure here, including the cast, is rethrown as a VScriptRuntimeException tagged with
      // this method's name.
      throw new VScriptRuntimeException(
        "_ValidateOrderRequestBody_",
        throwable
      );
    }
    return this;
  }

  public void prepareVRPC() {
    try {
      // The row is requested from the body object registered on the parent request, not from this
      // instance directly.
      DataRow newXMLRow = _ValidateOrder.ValidateOrderRequestBody
        .getNewRow();
      // The attribute receives its own name as a fixed literal, not a caller-supplied value.
      _ValidateOrder.ValidateOrderRequestBody.ValidateOrderMobileRequest
        .setStringValue("ValidateOrderMobileRequest", newXMLRow);
      // Runs after the value is set, so the filled row is applied as a whole.
      newXMLRow.applyUpdates();
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("prepareVRPC", throwable);
    }
  }
}
