/*
 * Wraps the mobile-response layer of the authentication-state reply as a VRPC output object. Its
 * single data attribute, GetUserAuthenticationStateResponsePackage, is held as a string rather
 * than as the package output type, next to v_vms_key_attr_. Creation takes two steps: the
 * constructor registers owner and name, then _GetUserAuthenticationStateMobileResponse_ links the
 * owning request, builds both attributes and returns this.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateMobileResponse;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : GetUserAuthenticationStateMobileResponse_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class GetUserAuthenticationStateMobileResponse_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute GetUserAuthenticationStateResponsePackage;
   public StringAttribute v_vms_key_attr_;

   public GetUserAuthenticationStateMobileResponse_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public GetUserAuthenticationStateMobileResponse_ _D_GetUserAuthenticationStateMobileResponse_()
   {
      return this;
   }

   public GetUserAuthenticationStateMobileResponse_ _GetUserAuthenticationStateMobileResponse_()
   {
      try
      {
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         // The second argument is a separate string literal, so renaming the field does not change
         // the name given to the attribute.
         GetUserAuthenticationStateResponsePackage = new StringAttribute(this, "GetUserAuthenticationStateResponsePackage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         // Wraps any failure with this method's own name, so the error points at this initializer.
         throw new VScriptRuntimeException("_GetUserAuthenticationStateMobileResponse_", t);
      }
   }
}
