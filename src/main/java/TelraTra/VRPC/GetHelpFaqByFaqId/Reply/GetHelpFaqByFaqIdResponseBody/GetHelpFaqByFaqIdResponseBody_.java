/*
 * Reply-side data object holding two string attributes, GetHelpFaqByFaqIdMobileResponse and
 * v_vms_key_attr_, both created with this object as owner. The constructor just registers it with
 * its request and name; _GetHelpFaqByFaqIdResponseBody_ must then run to store a typed
 * back-reference to the request and create the attributes.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponseBody;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpFaqByFaqIdResponseBody_ extends VRPCOutputDataObject 
{
   public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
   public StringAttribute GetHelpFaqByFaqIdMobileResponse;
   public StringAttribute v_vms_key_attr_;

   public GetHelpFaqByFaqIdResponseBody_(VRPCRequest request, String name)
   {
      super(request, name);
   }

   public GetHelpFaqByFaqIdResponseBody_ _D_GetHelpFaqByFaqIdResponseBody_()
   {
      return this;
   }

   public GetHelpFaqByFaqIdResponseBody_ _GetHelpFaqByFaqIdResponseBody_()
   {
      try
      {
         // The cast requires the owning request to be a GetHelpFaqByFaqId_; any other owner ends
         // in a wrapped exception.
         _GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
         GetHelpFaqByFaqIdMobileResponse = new StringAttribute(this, "GetHelpFaqByFaqIdMobileResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch(Throwable exception)
      {
	       throw new VScriptRuntimeException("_GetHelpFaqByFaqIdResponseBody_", exception);
      }
   }


}
