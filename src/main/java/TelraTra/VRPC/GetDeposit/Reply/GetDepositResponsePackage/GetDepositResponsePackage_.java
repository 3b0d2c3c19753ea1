/*
 * Defines the reply data object for the response package. It pairs an ErrorResult string attribute
 * and a TransferDetail string attribute with a ShowCancel flag, the only BooleanAttribute among
 * these reply objects, plus v_vms_key_attr_. The constructor only passes the request and name to
 * the superclass. _GetDepositResponsePackage_ must run next, since it casts the request to
 * GetDeposit_ and creates every field, which is null before then.
 */
package TelraTra.VRPC.GetDeposit.Reply.GetDepositResponsePackage;

import TelraTra.VRPC.GetDeposit.GetDeposit_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BooleanAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDepositResponsePackage_ extends VRPCOutputDataObject
{
   public GetDeposit_ _GetDeposit;
   public StringAttribute ErrorResult;
   public BooleanAttribute ShowCancel;
   public StringAttribute TransferDetail;
   public StringAttribute v_vms_key_attr_;

   public GetDepositResponsePackage_(VRPCRequest request, java.lang.String name)
   {
      super(request, name);
   }

   public GetDepositResponsePackage_ _D_GetDepositResponsePackage_()
   {
      return this;
   }

   /**
    * Each attribute is created with this object as owner and the same name as its field.
    * ShowCancel uses BooleanAttribute, while the other three use StringAttribute. A wrong request
    * type or any other Throwable is wrapped in a VScriptRuntimeException tagged
    * "_GetDepositResponsePackage_".
    */
   public GetDepositResponsePackage_ _GetDepositResponsePackage_()
   {
      try {
         _GetDeposit = (GetDeposit_)getRequest();
         ErrorResult = new StringAttribute(this, "ErrorResult");
         ShowCancel = new BooleanAttribute(this, "ShowCancel");
         TransferDetail = new StringAttribute(this, "TransferDetail");
         v_vms_key_attr_ = new StringAttribute(this,"v_vms_key_attr_");
         return this;
      }
      catch (java.lang.Throwable t) {
         throw new VScriptRuntimeException("_GetDepositResponsePackage_", t);
      }
   }
}
