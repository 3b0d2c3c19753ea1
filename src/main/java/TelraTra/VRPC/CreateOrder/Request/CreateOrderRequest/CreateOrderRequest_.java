/*
 * Models an input list of a CreateOrder request that is reached through the request's
 * CreateOrderRequest_ member, with one CreateOrderRequest attribute plus the key attribute.
 * _CreateOrderRequest_ must follow construction to bind the CreateOrder_ request and create the
 * attributes. prepareVRPC then writes a row and fails with a VScriptRuntimeException if that
 * binding is missing.
 */
package TelraTra.VRPC.CreateOrder.Request.CreateOrderRequest;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CreateOrderRequest_ extends VRPCInputDataObject {
  public StringAttribute CreateOrderRequest;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public CreateOrderRequest_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public CreateOrderRequest_ _D_CreateOrderRequest_(){
    return this;
  }

  public CreateOrderRequest_ _CreateOrderRequest_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        CreateOrderRequest = new StringAttribute(this,"CreateOrderRequest");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_CreateOrderRequest_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method

  public void prepareVRPC() {
    try {
      // Each call asks getNewRow for a row, sets the one attribute on it and calls applyUpdates.
      // No row kept from an earlier call is reused here.
      DataRow lNewRow = _CreateOrder.CreateOrderRequest_.getNewRow();
      _CreateOrder.CreateOrderRequest_.CreateOrderRequest.setStringValue("_",lNewRow);
      lNewRow.applyUpdates();
      return;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "prepareVRPC",e);//$NON-NLS-1$
    }//end of catch
  }//end of method
}
