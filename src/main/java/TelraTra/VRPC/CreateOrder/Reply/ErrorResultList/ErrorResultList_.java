/*
 * Wraps the reply's error list, exposing a single Error attribute plus the key attribute. After
 * construction, _ErrorResultList_ must be called to bind the owning CreateOrder_ request and build
 * both attributes. The _D_ variant returns the object without doing this, so its fields stay null.
 */
package TelraTra.VRPC.CreateOrder.Reply.ErrorResultList;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ErrorResultList_ extends VRPCOutputDataObject {
  public StringAttribute Error;
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public ErrorResultList_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public ErrorResultList_ _D_ErrorResultList_(){
    return this;
  }

  public ErrorResultList_ _ErrorResultList_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        Error = new StringAttribute(this,"Error");
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      throw new VScriptRuntimeException( "_ErrorResultList_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method


}
