/*
 * Adds one input row carrying an order number and an Account16 field for a CancelOrder_ request.
 * _CancelOrderRequestPackage_ must run after the constructor to bind the owning request and create
 * the three attributes. prepareVRPC(number) then writes through the owning request's
 * CancelOrderRequestPackage object and applies the row.
 */
package TelraTra.VRPC.CancelOrder.Request.CancelOrderRequestPackage;

import TelraTra.VRPC.CancelOrder.CancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CancelOrderRequestPackage_ extends VRPCInputDataObject {

  public StringAttribute      Account16;
  public StringAttribute      OrderNumber;
  public CancelOrder_         _CancelOrder;
  public StringAttribute      v_vms_key_attr_;

  public CancelOrderRequestPackage_(VRPCRequest request, String name) {
    super(request, name);
  }

  public CancelOrderRequestPackage_ _D_CancelOrderRequestPackage_() {

    return this;
  }

  public CancelOrderRequestPackage_ _CancelOrderRequestPackage_() {
    try {
      this._CancelOrder = (CancelOrder_) getRequest();
      this.Account16 = new StringAttribute(this, "Account16");
      this.OrderNumber = new StringAttribute(this, "OrderNumber");
      this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_CancelOrderRequestPackage_", e);
    }
    return this;
  }

  /**
   * Prepare of input data for VRPC.
   */
  public void prepareVRPC(String number) {
    try {

      // Prepare data object for service call
      DataRow p = this._CancelOrder.CancelOrderRequestPackage.getNewRow();
      // The caller's number goes in unchanged, so passing "12345" makes "12345" the OrderNumber of
      // the new row.
      this._CancelOrder.CancelOrderRequestPackage.OrderNumber.setStringValue(number, p);
      // Account16 receives the literal string "Account16" rather than a value passed in, so every
      // row built here carries that same text.
      this._CancelOrder.CancelOrderRequestPackage.Account16.setStringValue("Account16", p);

      p.applyUpdates();

    } catch (Throwable e) {
      throw new VScriptRuntimeException("prepareVRPC", e);
    }
  }

}
