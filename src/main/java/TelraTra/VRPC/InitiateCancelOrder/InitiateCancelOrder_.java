/*
 * Models the InitiateCancelOrder remote call and owns one data object for each part of its request
 * and reply. _InitiateCancelOrder_ must run before anything else: it links the project and builds
 * every part, passing itself as the owning request. It also creates empty device lists.
 * setDeviceInfo swaps in caller-supplied lists of header names and values. sendVRPC then resets
 * the request, fills the header rows from those lists, prepares each input part from its arguments
 * and sends.
 */
package TelraTra.VRPC.InitiateCancelOrder;

import TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderMobileResponse.InitiateCancelOrderMobileResponse_;
import TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponse.InitiateCancelOrderResponse_;
import TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponseBody.InitiateCancelOrderResponseBody_;
import TelraTra.VRPC.InitiateCancelOrder.Reply.InitiateCancelOrderResponsePackage.InitiateCancelOrderResponsePackage_;
import TelraTra.VRPC.InitiateCancelOrder.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.InitiateCancelOrder.Request.Account16.Account16_;
import TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderMobileRequest.InitiateCancelOrderMobileRequest_;
import TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequest.InitiateCancelOrderRequest_;
import TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequestBody.InitiateCancelOrderRequestBody_;
import TelraTra.VRPC.InitiateCancelOrder.Request.InitiateCancelOrderRequestPackage.InitiateCancelOrderRequestPackage_;
import TelraTra.VRPC.InitiateCancelOrder.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateCancelOrder_ extends VRPCRequest {

   public InitiateCancelOrderMobileRequest_ InitiateCancelOrderMobileRequest;
   /**
    * Unlike the other parts, this field's name ends in an underscore, while its data object name
    * is "InitiateCancelOrderRequest".
    */
   public InitiateCancelOrderRequest_ InitiateCancelOrderRequest_;
   public InitiateCancelOrderRequestBody_ InitiateCancelOrderRequestBody;
   public InitiateCancelOrderRequestPackage_ InitiateCancelOrderRequestPackage;
   public Account16_ Account16;
   public VRPCHeader_ VRPCHeader;
   public InitiateCancelOrderMobileResponse_ InitiateCancelOrderMobileResponse;
   public InitiateCancelOrderResponse_ InitiateCancelOrderResponse;
   public InitiateCancelOrderResponseBody_ InitiateCancelOrderResponseBody;
   public InitiateCancelOrderResponsePackage_ InitiateCancelOrderResponsePackage;
   public VRPCError_ VRPCError;
   /**
    * deviceHeaders and deviceInfo are paired by index: item i of deviceHeaders is a header name,
    * and item i of deviceInfo is its value. VRPCHeader reads them on every send.
    */
   public MutableList deviceHeaders;
   public MutableList deviceInfo;
   public InitiateCancelOrder_ _this;
   public VRPC_ _VRPC;

   public InitiateCancelOrder_( VRPCProject project, String name ) {
      super( project, name );
   }

   public InitiateCancelOrder_ _D_InitiateCancelOrder_() {
      return this;
   }

   /**
    * Each part gets this request and its data name, and its own init step casts the request back
    * to InitiateCancelOrder_. The parts must therefore be created on this object, not a different
    * request. Any failure is wrapped with this method's name.
    */
   public InitiateCancelOrder_ _InitiateCancelOrder_() {

      try {
         this._VRPC = (VRPC_) this.getProject();
         this.InitiateCancelOrderMobileRequest = new InitiateCancelOrderMobileRequest_( this, "InitiateCancelOrderMobileRequest" )._InitiateCancelOrderMobileRequest_();
         this.InitiateCancelOrderRequest_ = new InitiateCancelOrderRequest_( this, "InitiateCancelOrderRequest" )._InitiateCancelOrderRequest_();
         this.InitiateCancelOrderRequestBody = new InitiateCancelOrderRequestBody_( this, "InitiateCancelOrderRequestBody" )._InitiateCancelOrderRequestBody_();
         this.InitiateCancelOrderRequestPackage = new InitiateCancelOrderRequestPackage_( this, "InitiateCancelOrderRequestPackage" )._InitiateCancelOrderRequestPackage_();
         this.Account16 = new Account16_( this, "Account16" )._Account16_();
         this.VRPCHeader = new VRPCHeader_( this, "VRPCHeader" )._VRPCHeader_();
         this.InitiateCancelOrderMobileResponse = new InitiateCancelOrderMobileResponse_( this, "InitiateCancelOrderMobileResponse" )._InitiateCancelOrderMobileResponse_();
         this.InitiateCancelOrderResponse = new InitiateCancelOrderResponse_( this, "InitiateCancelOrderResponse" )._InitiateCancelOrderResponse_();
         this.InitiateCancelOrderResponseBody = new InitiateCancelOrderResponseBody_( this, "InitiateCancelOrderResponseBody" )._InitiateCancelOrderResponseBody_();
         this.InitiateCancelOrderResponsePackage = new InitiateCancelOrderResponsePackage_( this, "InitiateCancelOrderResponsePackage" )._InitiateCancelOrderResponsePackage_();
         this.VRPCError = new VRPCError_( this, "VRPCError" )._VRPCError_();
         // Starting with empty lists lets sendVRPC run before setDeviceInfo. Such a send writes no
         // header rows, because the header loop runs zero times.
         this.deviceHeaders = new MutableList();
         this.deviceInfo = new MutableList();
         return this;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "_InitiateCancelOrder_", ex );
      }
   }

   /**
    * The order number goes to the request package, while account number, office and account type
    * go to Account16. The remaining request parts are prepared without arguments.
    */
   public void sendVRPC( String project_p_AccountNumber, String project_p_Office, String project_p_AccountType, String project_p_OrderNumber ) {

      try {
         // reset runs before any row is prepared, so whatever it clears cannot remove rows written
         // below in this call.
         this.reset();
         VRPCHeader.prepareVRPC( deviceHeaders, deviceInfo );
         InitiateCancelOrderRequest_.prepareVRPC();
         InitiateCancelOrderRequestBody.prepareVRPC();
         InitiateCancelOrderMobileRequest.prepareVRPC();
         InitiateCancelOrderRequestPackage.prepareVRPC( project_p_OrderNumber );
         Account16.prepareVRPC( project_p_AccountNumber, project_p_Office, project_p_AccountType );
         // send runs only after every part has been prepared. A failure in any step stops the call
         // before sending and is rethrown tagged "sendVRPC".
         send();
         return;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "sendVRPC", ex );
      }
   }

   /**
    * Only references are stored, so later changes to the caller's lists show up on the next
    * sendVRPC. A null list fails inside VRPCHeader.prepareVRPC when its length is read, and the
    * error is wrapped twice: first as "prepareVRPC", then as "sendVRPC".
    */
   public void setDeviceInfo( MutableList project_p_deviceHeaders, MutableList project_p_deviceInfo ) {

      try {
         deviceHeaders = project_p_deviceHeaders;
         deviceInfo = project_p_deviceInfo;
         return;
      } catch ( Throwable ex ) {
         throw new VScriptRuntimeException( "setDeviceInfo", ex );
      }
   }
}
