/*
 * Holds the response-body layer of the authentication-state reply as a VRPC output object with a
 * GetUserAuthenticationStateMobileResponse string attribute and v_vms_key_attr_. The constructor
 * only hands owner and name to VRPCOutputDataObject. _GetUserAuthenticationStateResponseBody_ then
 * sets the back reference to the owning request and creates the attributes. It must be called
 * before any of those fields are read, because they are null until then.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponseBody;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : GetUserAuthenticationStateResponseBody_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class GetUserAuthenticationStateResponseBody_ extends VRPCOutputDataObject
{
   /**
    * Typed shortcut to the owning request, set from getRequest() rather than from the constructor
    * argument.
    */
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute GetUserAuthenticationStateMobileResponse;
   public StringAttribute v_vms_key_attr_;

   public GetUserAuthenticationStateResponseBody_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public GetUserAuthenticationStateResponseBody_ _D_GetUserAuthenticationStateResponseBody_()
   {
      return this;
   }

   public GetUserAuthenticationStateResponseBody_ _GetUserAuthenticationStateResponseBody_()
   {
      try
      {
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         GetUserAuthenticationStateMobileResponse = new StringAttribute(this, "GetUserAuthenticationStateMobileResponse");
         // Each attribute is created with this as its first argument, tying it to this output
         // object.
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         throw new VScriptRuntimeException("_GetUserAuthenticationStateResponseBody_", t);
      }
   }
}
