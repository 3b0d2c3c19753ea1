/*
 * Models the error entry of the authentication-state reply as a VRPC output object carrying
 * Behavior, FieldName, Level and Message text plus v_vms_key_attr_. The constructor only passes
 * owner and name up, so every attribute field stays null until _ErrorResult_ is called. That
 * method returns this, so it can be chained directly after new.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.ErrorResult;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : ErrorResult_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class ErrorResult_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute Behavior;
   public StringAttribute FieldName;
   public StringAttribute Level;
   public StringAttribute Message;
   public StringAttribute v_vms_key_attr_;

   public ErrorResult_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   /**
    * Returns the object unchanged and creates no attributes, so fields read after calling only
    * this method remain null.
    */
   public ErrorResult_ _D_ErrorResult_()
   {
      return this;
   }

   public ErrorResult_ _ErrorResult_()
   {
      try
      {
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         Behavior = new StringAttribute(this, "Behavior");
         FieldName = new StringAttribute(this, "FieldName");
         Level = new StringAttribute(this, "Level");
         Message = new StringAttribute(this, "Message");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         // Any failure above, including a failed cast of the request, reaches callers as a
         // VScriptRuntimeException tagged "_ErrorResult_" with the cause attached. Fields assigned
         // before the failure keep their new values.
         throw new VScriptRuntimeException("_ErrorResult_", t);
      }
   }
}
