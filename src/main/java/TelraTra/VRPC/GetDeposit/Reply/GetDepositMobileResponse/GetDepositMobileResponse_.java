/*
 * Defines the reply data object for the mobile response, which wraps a GetDepositResponsePackage
 * string attribute and a v_vms_key_attr_ attribute tied to the GetDeposit_ request. Building it
 * takes two steps: the constructor hands the request and name to the superclass, then
 * _GetDepositMobileResponse_ fills the fields, which are null before that.
 */
package TelraTra.VRPC.GetDeposit.Reply.GetDepositMobileResponse;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDepositMobileResponse_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute GetDepositResponsePackage;
   public StringAttribute v_vms_key_attr_;

   public GetDepositMobileResponse_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   public GetDepositMobileResponse_ _D_GetDepositMobileResponse_()
   {
      return this;
   }

   /**
    * Fills _GetDeposit by casting getRequest(), then creates both attributes owned by this object.
    * Any Throwable, such as a ClassCastException for a different request type, is rethrown wrapped
    * with this method's name.
    */
   public GetDepositMobileResponse_ _GetDepositMobileResponse_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         GetDepositResponsePackage = new StringAttribute(this, "GetDepositResponsePackage");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_GetDepositMobileResponse_", t);
      }
   }
}
