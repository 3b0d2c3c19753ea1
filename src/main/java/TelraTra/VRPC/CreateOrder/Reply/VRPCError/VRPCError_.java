/*
 * Represents the VRPC error output of a CreateOrder call and carries only the key attribute. The
 * object becomes usable once _VRPCError_ casts the request to CreateOrder_ and builds that
 * attribute.
 */
package TelraTra.VRPC.CreateOrder.Reply.VRPCError;

import TelraTra.VRPC.CreateOrder.CreateOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class VRPCError_ extends VRPCOutputDataObject {
  public CreateOrder_ _CreateOrder;
  public StringAttribute v_vms_key_attr_;

  public VRPCError_(VRPCRequest pRequest,String pListName){
    super(pRequest,pListName);
  }

  public VRPCError_ _D_VRPCError_(){
    return this;
  }

  public VRPCError_ _VRPCError_() {
    try {
        _CreateOrder = ((CreateOrder_)(getRequest()));
        v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
      return this;
    } //end of try
    catch (Throwable e) {
      // Any Throwable from the cast or from creating the attribute is wrapped and tagged with this
      // method's name.
      throw new VScriptRuntimeException( "_VRPCError_",e);//$NON-NLS-1$
    }//end of catch
  }//end of method


}
