/*
 * Describes one security question in the authentication-state reply as a VRPC output object with
 * ID and Question text attributes plus v_vms_key_attr_. The constructor registers owner and name
 * only. _SecurityQuestion_ then binds the owning request, builds the attributes and returns this
 * for chaining.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.SecurityQuestion;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : SecurityQuestion_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class SecurityQuestion_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute ID;
   public StringAttribute Question;
   public StringAttribute v_vms_key_attr_;

   public SecurityQuestion_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public SecurityQuestion_ _D_SecurityQuestion_()
   {
      return this;
   }

   public SecurityQuestion_ _SecurityQuestion_()
   {
      try
      {
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         // ID is held as a text attribute, not a numeric one.
         ID = new StringAttribute(this, "ID");
         Question = new StringAttribute(this, "Question");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         // Errors from the cast or from attribute creation leave the method as a
         // VScriptRuntimeException tagged "_SecurityQuestion_", never as the raw cause.
         throw new VScriptRuntimeException("_SecurityQuestion_", t);
      }
   }
}
