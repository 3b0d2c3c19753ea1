/*
 * Exposes the GetOrderDetailResponsePackage value of the mobile reply as an attribute, next to a
 * key attribute. Both fields and _GetOrderDetail stay null until _GetOrderDetailMobileResponse_
 * runs, so it must be called before they are read; it returns this, so it can follow the
 * constructor in one expression.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailMobileResponse;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderDetailMobileResponse_ extends VRPCOutputDataObject
{
   public GetOrderDetailMobileResponse_(VRPCRequest pRequest, String pName)
   {
      super(pRequest, pName);
   } // GetOrderDetailMobileResponse_(VRPCRequest pRequest, String pName)

   /**
    * Returns this without doing anything, because no listener is attached here, unlike the reply
    * objects that carry an ID.
    */
   public GetOrderDetailMobileResponse_ _D_GetOrderDetailMobileResponse_()
   {
      return this;
   } // _D_GetOrderDetailMobileResponse_()

   public GetOrderDetailMobileResponse_ _GetOrderDetailMobileResponse_()
   {
      try {
         // Fails with a VScriptRuntimeException if the owning request is not a GetOrderDetail_.
         _GetOrderDetail = (GetOrderDetail_)getRequest();
         GetOrderDetailResponsePackage = new StringAttribute(this, "GetOrderDetailResponsePackage");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_GetOrderDetailMobileResponse_", t);
      } // try
   } // _GetOrderDetailMobileResponse_()

   public GetOrderDetail_ _GetOrderDetail;
   public StringAttribute GetOrderDetailResponsePackage;
   public StringAttribute v_vms_key_attr_;
} // class GetOrderDetailMobileResponse_
