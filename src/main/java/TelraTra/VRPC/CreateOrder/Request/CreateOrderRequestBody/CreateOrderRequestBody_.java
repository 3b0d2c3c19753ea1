/*
 * Models the CreateOrderRequestBody input list of a CreateOrder request, with a
 * CreateOrderMobileRequest attribute and the key attribute. prepareVRPC writes one row to this
 * list. Construction only forwards the request and list name to the superclass.
 * _CreateOrderRequestBody_ must then cast the request to CreateOrder_ and create the attributes,
 * because prepareVRPC reads _CreateOrder and would fail on null.
 */
package TelraTra.VRPC.CreateOrder.Request.CreateOrderRequestBody;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CreateOrderRequestBody_ extends VRPCInputDataObject {
  public StringAttribute CreateOrderMobileRequest;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public CreateOrderRequestBody_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public CreateOrderRequestBody_ _D_CreateOrderRequestBody_(){
    return this;
  }

  public CreateOrderRequestBody_ _CreateOrderRequestBody_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        CreateOrderMobileRequest = new StringAttribute(this,"CreateOrderMobileRequest");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_CreateOrderRequestBody_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method

  public void prepareVRPC() {
    try {
      // Writing goes through the request's CreateOrderRequestBody member, not this instance. The
      // attribute is set on the fresh row before applyUpdates runs, and any failure is rethrown
      // tagged prepareVRPC.
      DataRow lNewRow = _CreateOrder.CreateOrderRequestBody.getNewRow();
      _CreateOrder.CreateOrderRequestBody.CreateOrderMobileRequest.setStringValue("CreateOrderMobileRequest",lNewRow);
      lNewRow.applyUpdates();
      return;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "prepareVRPC",e);//$NON-NLS-1$
    }//end of catch
  }//end of method
}
