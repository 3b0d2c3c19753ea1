/*
 * Reply-side data object holding two string attributes, GetHelpFaqByFaqIdResponse and
 * v_vms_key_attr_, each owned by this object. Construction only registers it with its request and
 * name; _GetHelpFaqByFaqIdResponse_ then keeps a typed reference to that request and creates both
 * attributes, leaving the fields null until called.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponse;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpFaqByFaqIdResponse_ extends VRPCOutputDataObject 
{
   public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
   public StringAttribute GetHelpFaqByFaqIdResponse;
   public StringAttribute v_vms_key_attr_;

   public GetHelpFaqByFaqIdResponse_(VRPCRequest request, String name)
   {
      super(request, name);
   }

   public GetHelpFaqByFaqIdResponse_ _D_GetHelpFaqByFaqIdResponse_()
   {
      return this;
   }

   public GetHelpFaqByFaqIdResponse_ _GetHelpFaqByFaqIdResponse_()
   {
      try
      {
         // Fails, wrapped as VScriptRuntimeException, if the owner is not a GetHelpFaqByFaqId_.
         _GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
         GetHelpFaqByFaqIdResponse = new StringAttribute(this, "GetHelpFaqByFaqIdResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch(Throwable exception)
      {
	       throw new VScriptRuntimeException("_GetHelpFaqByFaqIdResponse_", exception);
      }
   }


}
