/*
 * Defines the reply data object for a detail list, which holds an Items string attribute and a
 * v_vms_key_attr_ attribute, both tied to the GetDeposit_ request it was built with. The two
 * fields and _GetDeposit stay null until _DetailList_ runs after construction.
 */
package TelraTra.VRPC.GetDeposit.Reply.DetailList;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailList_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute Items;
   public StringAttribute v_vms_key_attr_;

   public DetailList_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   public DetailList_ _D_DetailList_()
   {
      return this;
   }

   /**
    * Each attribute is built with this object as owner and a name equal to its field name. Any
    * failure, including a wrong request type, is wrapped with the method name.
    */
   public DetailList_ _DetailList_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         Items = new StringAttribute(this, "Items");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_DetailList_", t);
      }
   }
}
