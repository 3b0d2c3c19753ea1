/*
 * Describes one enrollment-status record of the authentication-state reply as a VRPC output object
 * with a text Value and a v_vms_key_attr_ attribute, both bound to this object. The constructor
 * only registers owner and name, and the attributes are built later by _EnrollmentStatus_, so
 * callers must run that method before reading any field.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.EnrollmentStatus;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : EnrollmentStatus_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class EnrollmentStatus_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute Value;
   public StringAttribute v_vms_key_attr_;

   public EnrollmentStatus_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public EnrollmentStatus_ _D_EnrollmentStatus_()
   {
      return this;
   }

   public EnrollmentStatus_ _EnrollmentStatus_()
   {
      try
      {
         // If the request is of any other type, a ClassCastException is thrown here and rewrapped
         // by the catch below, and the two attributes after it are then never created.
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         Value = new StringAttribute(this, "Value");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         throw new VScriptRuntimeException("_EnrollmentStatus_", t);
      }
   }
}
