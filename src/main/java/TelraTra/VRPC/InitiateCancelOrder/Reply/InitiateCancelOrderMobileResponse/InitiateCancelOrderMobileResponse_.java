/*
 * Output data object that receives the mobile reply of an InitiateCancelOrder call. It declares a
 * string attribute for the response package and a key attribute. The constructor registers it with
 * its request, and _InitiateCancelOrderMobileResponse_ links that request and creates the named
 * attributes.
 */
package TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderMobileResponse;

import TelraTra.VRPC.InitiateCancelOrder.InitiateCancelOrder_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateCancelOrderMobileResponse_ extends VRPCOutputDataObject {

   public StringAttribute InitiateCancelOrderResponsePackage;
   public StringAttribute v_vms_key_attr_;
   public InitiateCancelOrder_ _InitiateCancelOrder;

   public InitiateCancelOrderMobileResponse_( VRPCRequest request, String name ) {
      super( request, name );
   }

   public InitiateCancelOrderMobileResponse_ _D_InitiateCancelOrderMobileResponse_() {
      return this;
   }

   /**
    * Casting getRequest to InitiateCancelOrder_ requires that this object was built on that
    * request type. Any failure, including the cast, is rethrown as a VScriptRuntimeException named
    * after this method.
    */
   public InitiateCancelOrderMobileResponse_ _InitiateCancelOrderMobileResponse_() {

      try {
         this._InitiateCancelOrder = (InitiateCancelOrder_) this.getRequest();
         this.InitiateCancelOrderResponsePackage = new StringAttribute( this, "InitiateCancelOrderResponsePackage" );
         this.v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
         return this;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "_InitiateCancelOrderMobileResponse_", ex );
      }
   }
}
