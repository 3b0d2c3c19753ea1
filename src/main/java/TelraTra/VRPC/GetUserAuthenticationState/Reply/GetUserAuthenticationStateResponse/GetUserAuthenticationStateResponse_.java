/*
 * Represents the outer response layer of the authentication-state reply as a VRPC output object
 * holding a GetUserAuthenticationStateResponse string attribute and v_vms_key_attr_. Its fields
 * are null after construction. _GetUserAuthenticationStateResponse_ must run to cache the owning
 * request and create both attributes, while _D_GetUserAuthenticationStateResponse_ only returns
 * this and sets nothing.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponse;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : GetUserAuthenticationStateResponse_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class GetUserAuthenticationStateResponse_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute GetUserAuthenticationStateResponse;
   public StringAttribute v_vms_key_attr_;

   public GetUserAuthenticationStateResponse_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public GetUserAuthenticationStateResponse_ _D_GetUserAuthenticationStateResponse_()
   {
      return this;
   }

   public GetUserAuthenticationStateResponse_ _GetUserAuthenticationStateResponse_()
   {
      try
      {
         // Casts whatever getRequest() returns. A request of another class fails here with a
         // ClassCastException, caught below, so neither attribute gets created.
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         GetUserAuthenticationStateResponse = new StringAttribute(this, "GetUserAuthenticationStateResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         // Because the catch takes Throwable, errors as well as exceptions are rewrapped under the
         // name "_GetUserAuthenticationStateResponse_".
         throw new VScriptRuntimeException("_GetUserAuthenticationStateResponse_", t);
      }
   }
}
