/*
 * Defines the reply data object for a detail view, which holds DetailHeading, DetailList and
 * v_vms_key_attr_ as string attributes. The constructor only stores the request and name through
 * the superclass. Callers then need _DetailView_, which wires the fields to the GetDeposit_
 * request and returns this so the calls can be chained.
 */
package TelraTra.VRPC.GetDeposit.Reply.DetailView;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DetailView_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute DetailHeading;
   public StringAttribute DetailList;
   public StringAttribute v_vms_key_attr_;

   public DetailView_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   public DetailView_ _D_DetailView_()
   {
      return this;
   }

   /**
    * The cast on the first line fails unless the request is a GetDeposit_. That failure or any
    * other Throwable reaches the caller as a VScriptRuntimeException tagged "_DetailView_".
    */
   public DetailView_ _DetailView_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         DetailHeading = new StringAttribute(this, "DetailHeading");
         DetailList = new StringAttribute(this, "DetailList");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_DetailView_", t);
      }
   }
}
