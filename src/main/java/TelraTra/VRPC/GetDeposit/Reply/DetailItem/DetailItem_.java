/*
 * Defines the reply data object for one detail entry, with string attributes Label, Value,
 * v_vms_key_attr_ and v_vms_link_attr_, linked to the owning GetDeposit_ request. The constructor
 * only passes the request and name to the superclass. _DetailItem_ must be called afterwards,
 * because every field stays null until it runs.
 */
package TelraTra.VRPC.GetDeposit.Reply.DetailItem;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailItem_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute Label;
   public StringAttribute Value;
   public StringAttribute v_vms_key_attr_;
   public StringAttribute v_vms_link_attr_;

   public DetailItem_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   /**
    * Returns this without touching any field, so it does not make the attributes usable.
    */
   public DetailItem_ _D_DetailItem_()
   {
      return this;
   }

   /**
    * If getRequest() is not a GetDeposit_, the cast fails, and that failure or any other Throwable
    * is rethrown as a VScriptRuntimeException named after this method.
    */
   public DetailItem_ _DetailItem_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         Label = new StringAttribute(this, "Label");
         Value = new StringAttribute(this, "Value");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         v_vms_link_attr_ = new StringAttribute(this,"v_vms_link_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_DetailItem_", t);
      }
   }
}
