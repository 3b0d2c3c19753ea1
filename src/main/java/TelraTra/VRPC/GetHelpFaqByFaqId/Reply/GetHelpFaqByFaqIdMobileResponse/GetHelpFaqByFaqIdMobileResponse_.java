/*
 * Reply-side data object holding two string attributes, GetHelpFaqByFaqIdResponsePackage and
 * v_vms_key_attr_, each created with this object as owner. The constructor only registers it with
 * its request and name; _GetHelpFaqByFaqIdMobileResponse_ then stores a typed back-reference to
 * that request and creates the attributes, so the fields stay null until it runs.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdMobileResponse;

import TelraTra.VRPC.GetHelpFaqByFaqId.GetHelpFaqByFaqId_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpFaqByFaqIdMobileResponse_ extends VRPCOutputDataObject 
{
   public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId;
   public StringAttribute GetHelpFaqByFaqIdResponsePackage;
   public StringAttribute v_vms_key_attr_;

   public GetHelpFaqByFaqIdMobileResponse_(VRPCRequest request, String name)
   {
      super(request, name);
   }

   public GetHelpFaqByFaqIdMobileResponse_ _D_GetHelpFaqByFaqIdMobileResponse_()
   {
      return this;
   }

   public GetHelpFaqByFaqIdMobileResponse_ _GetHelpFaqByFaqIdMobileResponse_()
   {
      try
      {
         // The owning request must be a GetHelpFaqByFaqId_, or the cast fails and the failure is
         // rethrown wrapped.
         _GetHelpFaqByFaqId = (GetHelpFaqByFaqId_)getRequest();
         GetHelpFaqByFaqIdResponsePackage = new StringAttribute(this, "GetHelpFaqByFaqIdResponsePackage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch(Throwable exception)
      {
	       throw new VScriptRuntimeException("_GetHelpFaqByFaqIdMobileResponse_", exception);
      }
   }


}
