/*
 * Defines the outer reply data object of the GetDeposit request. It has a GetDepositResponse
 * string attribute, named like the class itself, and a v_vms_key_attr_ attribute. The constructor
 * only calls the superclass. _GetDepositResponse_ then links the fields to the GetDeposit_
 * request, and until it does they are null.
 */
package TelraTra.VRPC.GetDeposit.Reply.GetDepositResponse;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDepositResponse_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute GetDepositResponse;
   public StringAttribute v_vms_key_attr_;

   public GetDepositResponse_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   public GetDepositResponse_ _D_GetDepositResponse_()
   {
      return this;
   }

   /**
    * Requires getRequest() to return a GetDeposit_. Otherwise the cast throws, and that failure or
    * any other Throwable is wrapped in a VScriptRuntimeException tagged "_GetDepositResponse_".
    */
   public GetDepositResponse_ _GetDepositResponse_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         GetDepositResponse = new StringAttribute(this, "GetDepositResponse");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_GetDepositResponse_", t);
      }
   }
}
