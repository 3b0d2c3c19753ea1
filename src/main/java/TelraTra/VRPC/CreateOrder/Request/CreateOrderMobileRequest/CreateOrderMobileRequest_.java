/*
 * Models the CreateOrderMobileRequest input list of a CreateOrder request, holding a
 * CreateOrderRequestPackage attribute and the key attribute. prepareVRPC adds a row to this list.
 * The constructor only passes the request and list name to the superclass.
 * _CreateOrderMobileRequest_ must run next to cast the request to CreateOrder_ and build the
 * attributes. Otherwise prepareVRPC reads a null _CreateOrder and fails with a wrapped error.
 */
package TelraTra.VRPC.CreateOrder.Request.CreateOrderMobileRequest;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCInputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.datasource.DataRow;

public class CreateOrderMobileRequest_ extends VRPCInputDataObject {
  public StringAttribute CreateOrderRequestPackage;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public CreateOrderMobileRequest_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public CreateOrderMobileRequest_ _D_CreateOrderMobileRequest_(){
    return this;
  }

  public CreateOrderMobileRequest_ _CreateOrderMobileRequest_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        CreateOrderRequestPackage = new StringAttribute(this,"CreateOrderRequestPackage");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_CreateOrderMobileRequest_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method

  public void prepareVRPC() {
    try {
      // The row comes from the request's CreateOrderMobileRequest member. Its single attribute is
      // set before applyUpdates is called on it.
      DataRow lNewRow = _CreateOrder.CreateOrderMobileRequest.getNewRow();
      _CreateOrder.CreateOrderMobileRequest.CreateOrderRequestPackage.setStringValue("CreateOrderRequestPackage",lNewRow);
      lNewRow.applyUpdates();
      return;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "prepareVRPC",e);//$NON-NLS-1$
    }//end of catch
  }//end of method
}
