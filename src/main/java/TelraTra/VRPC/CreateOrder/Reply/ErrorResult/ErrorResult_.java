/*
 * Holds one error entry of a CreateOrder reply as behavior, field name, level, message and key
 * attributes. Setup takes two steps. The constructor hands the request and list name to the
 * superclass. _ErrorResult_ must then link back to the owning CreateOrder_ request and create each
 * StringAttribute. Until it runs, every attribute field is null.
 */
package TelraTra.VRPC.CreateOrder.Reply.ErrorResult;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResult_ extends VRPCOutputDataObject {
  public StringAttribute Behavior;
  public StringAttribute FieldName;
  public StringAttribute Level;
  public StringAttribute Message;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public ErrorResult_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public ErrorResult_ _D_ErrorResult_(){
    return this;
  }

  /**
   * Any failure is rethrown as a VScriptRuntimeException named after this method. That includes a
   * ClassCastException when the request is not a CreateOrder_.
   */
  public ErrorResult_ _ErrorResult_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        Behavior = new StringAttribute(this,"Behavior");
        FieldName = new StringAttribute(this,"FieldName");
        Level = new StringAttribute(this,"Level");
        Message = new StringAttribute(this,"Message");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_ErrorResult_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method


}
