/*
 * Exposes the GetOrderDetailResponse value of the reply as a single attribute, plus a key
 * attribute. _GetOrderDetailResponse_ creates both and binds _GetOrderDetail to the owning
 * request, so it must run before any field is read; it returns this, so a caller can chain it
 * after the constructor.
 */
package TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponse;

import TelraTra.VRPC.GetOrderDetail.GetOrderDetail_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetOrderDetailResponse_ extends VRPCOutputDataObject
{
   public GetOrderDetailResponse_(VRPCRequest pRequest, String pName)
   {
      super(pRequest, pName);
   } // GetOrderDetailResponse_(VRPCRequest pRequest, String pName)

   /**
    * Has nothing to release, since this object registers no listener.
    */
   public GetOrderDetailResponse_ _D_GetOrderDetailResponse_()
   {
      return this;
   } // _D_GetOrderDetailResponse_()

   public GetOrderDetailResponse_ _GetOrderDetailResponse_()
   {
      try {
         // If the request is not a GetOrderDetail_, this cast throws, and the error is rethrown
         // under "_GetOrderDetailResponse_".
         _GetOrderDetail = (GetOrderDetail_)getRequest();
         GetOrderDetailResponse = new StringAttribute(this, "GetOrderDetailResponse");
         v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
         return this;
      } catch (Throwable t) {
         throw new VScriptRuntimeException("_GetOrderDetailResponse_", t);
      } // try
   } // _GetOrderDetailResponse_()

   public GetOrderDetail_ _GetOrderDetail;
   public StringAttribute GetOrderDetailResponse;
   public StringAttribute v_vms_key_attr_;
} // class GetOrderDetailResponse_
