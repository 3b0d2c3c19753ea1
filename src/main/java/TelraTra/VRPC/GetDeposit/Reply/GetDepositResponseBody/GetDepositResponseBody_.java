/*
 * Defines the reply data object for a response body, which holds a GetDepositMobileResponse string
 * attribute and a v_vms_key_attr_ attribute. The object is built in two steps: the constructor
 * passes the request and name to the superclass, and _GetDepositResponseBody_ later casts the
 * request to GetDeposit_ and creates the attributes, which stay null until then.
 */
package TelraTra.VRPC.GetDeposit.Reply.GetDepositResponseBody;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDepositResponseBody_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute GetDepositMobileResponse;
   public StringAttribute v_vms_key_attr_;

   public GetDepositResponseBody_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   /**
    * Returns this as it is and creates nothing, so it leaves the fields null.
    */
   public GetDepositResponseBody_ _D_GetDepositResponseBody_()
   {
      return this;
   }

   /**
    * Any Throwable raised here, including a failed cast of the request, is rethrown as a
    * VScriptRuntimeException named after the method.
    */
   public GetDepositResponseBody_ _GetDepositResponseBody_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         GetDepositMobileResponse = new StringAttribute(this, "GetDepositMobileResponse");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_GetDepositResponseBody_", t);
      }
   }
}
