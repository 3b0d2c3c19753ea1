/*
 * Carries the main data package of the authentication-state reply as a VRPC output object with
 * eleven named attributes plus v_vms_key_attr_. Most are text, while HasTemporaryPassword and
 * IsValidUser are boolean and InvestorID is a long. EnrollmentStatus, ErrorResult and
 * SecurityQuestions are plain string attributes here, not the output object types of the same
 * names. The constructor only records owner and name, so
 * _GetUserAuthenticationStateResponsePackage_ must run to cache the owning request and create
 * every attribute.
 */
package TelraTra.VRPC.GetUserAuthenticationState.Reply.GetUserAuthenticationStateResponsePackage;

import TelraTra.VRPC.GetUserAuthenticationState.GetUserAuthenticationState_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.LongAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/*********************************************************************************************
   
   Type Name           : GetUserAuthenticationStateResponsePackage_
   Package             : TelraTra
   Comment             : VRPC Copy Hierarchy from VRPC GetUserAuthenticationState where request 'GetUserAuthenticationState_' will be used as an owner.
   
*********************************************************************************************/

public class GetUserAuthenticationStateResponsePackage_ extends VRPCOutputDataObject
{
   public GetUserAuthenticationState_ _GetUserAuthenticationState;

/* Declaration of Attributes */
   public StringAttribute DeviceTokenData;
   public StringAttribute EnrollmentStatus;
   public StringAttribute ErrorResult;
   public StringAttribute FirstName;
   /**
    * Boolean and long attributes are classes distinct from StringAttribute, so code reading these
    * fields must use their declared types.
    */
   public BooleanAttribute HasTemporaryPassword;
   public LongAttribute InvestorID;
   public BooleanAttribute IsValidUser;
   public StringAttribute SecurityQuestions;
   public StringAttribute SessionID;
   public StringAttribute SignInRecommendation;
   public StringAttribute TransactionID;
   public StringAttribute v_vms_key_attr_;

   public GetUserAuthenticationStateResponsePackage_(VRPCRequest owner, String name)
   {
      super(owner, name);
   }

   public GetUserAuthenticationStateResponsePackage_ _D_GetUserAuthenticationStateResponsePackage_()
   {
      return this;
   }

   public GetUserAuthenticationStateResponsePackage_ _GetUserAuthenticationStateResponsePackage_()
   {
      try
      {
         // The cast comes first, so if the request is not a GetUserAuthenticationState_, none of
         // the twelve attributes is created before the exception.
         _GetUserAuthenticationState = (GetUserAuthenticationState_)this.getRequest();
         DeviceTokenData = new StringAttribute(this, "DeviceTokenData");
         EnrollmentStatus = new StringAttribute(this, "EnrollmentStatus");
         ErrorResult = new StringAttribute(this, "ErrorResult");
         FirstName = new StringAttribute(this, "FirstName");
         HasTemporaryPassword = new BooleanAttribute(this, "HasTemporaryPassword");
         InvestorID = new LongAttribute(this, "InvestorID");
         IsValidUser = new BooleanAttribute(this, "IsValidUser");
         SecurityQuestions = new StringAttribute(this, "SecurityQuestions");
         SessionID = new StringAttribute(this, "SessionID");
         SignInRecommendation = new StringAttribute(this, "SignInRecommendation");
         TransactionID = new StringAttribute(this, "TransactionID");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      }
      catch (Throwable t)
      {
         // A failure partway, for example while creating InvestorID, leaves DeviceTokenData
         // through HasTemporaryPassword already assigned and the later fields null. The failure
         // surfaces as a VScriptRuntimeException named after this method.
         throw new VScriptRuntimeException("_GetUserAuthenticationStateResponsePackage_", t);
      }
   }
}
