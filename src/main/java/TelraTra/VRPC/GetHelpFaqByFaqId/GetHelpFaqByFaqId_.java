/*
 * Builds and sends one remote call whose request parts take the device lists and a caller-supplied
 * code, and holds the reply objects that go with it. Setup has two steps: the constructor
 * registers the request with its project and name, then _GetHelpFaqByFaqId_ creates every request
 * and reply part with this request as owner and starts empty device lists. setDeviceInfo can swap
 * those lists before sendVRPC, which resets, lets each request part prepare itself in a fixed
 * order and then sends. Any failure in these methods surfaces as a VScriptRuntimeException
 * labelled with the method name.
 */
package TelraTra.VRPC.GetHelpFaqByFaqId;

import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdMobileResponse.GetHelpFaqByFaqIdMobileResponse_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponse.GetHelpFaqByFaqIdResponse_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponseBody.GetHelpFaqByFaqIdResponseBody_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.GetHelpFaqByFaqIdResponsePackage.GetHelpFaqByFaqIdResponsePackage_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.HelpFaq.HelpFaq_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdMobileRequest.GetHelpFaqByFaqIdMobileRequest_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequest.GetHelpFaqByFaqIdRequest_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequestBody.GetHelpFaqByFaqIdRequestBody_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Request.GetHelpFaqByFaqIdRequestPackage.GetHelpFaqByFaqIdRequestPackage_;
import TelraTra.VRPC.GetHelpFaqByFaqId.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpFaqByFaqId_ extends VRPCRequest 
{
   public GetHelpFaqByFaqIdMobileRequest_ GetHelpFaqByFaqIdMobileRequest;
   public GetHelpFaqByFaqIdMobileResponse_ GetHelpFaqByFaqIdMobileResponse;
   public GetHelpFaqByFaqIdRequestBody_ GetHelpFaqByFaqIdRequestBody;
   public GetHelpFaqByFaqIdRequestPackage_ GetHelpFaqByFaqIdRequestPackage;
   /**
    * Unlike its sibling fields, this name keeps the type's trailing underscore; sendVRPC prepares
    * the request part through this field.
    */
   public GetHelpFaqByFaqIdRequest_ GetHelpFaqByFaqIdRequest_;
   public GetHelpFaqByFaqIdResponse_ GetHelpFaqByFaqIdResponse;
   public GetHelpFaqByFaqIdResponseBody_ GetHelpFaqByFaqIdResponseBody;
   public GetHelpFaqByFaqIdResponsePackage_ GetHelpFaqByFaqIdResponsePackage;
   public HelpFaq_ HelpFaq;
   public VRPCError_ VRPCError;
   public VRPCHeader_ VRPCHeader;
   public VRPC_ _VRPC;
   public GetHelpFaqByFaqId_ _this;
   /**
    * Both lists start empty in _GetHelpFaqByFaqId_ and are handed to the header part on every
    * sendVRPC call.
    */
   public MutableList deviceHeaders;
   public MutableList deviceInfo;

   public GetHelpFaqByFaqId_(VRPCProject project, String name)
   {
      super(project, name);
   }

   /**
    * Returns the object as is, without creating any parts.
    */
   public GetHelpFaqByFaqId_ _D_GetHelpFaqByFaqId_()
   {
      return this;
   }

   /**
    * Must run before sendVRPC: until then every part field is null, so sendVRPC would fail and
    * report the failure wrapped under its own name.
    */
   public GetHelpFaqByFaqId_ _GetHelpFaqByFaqId_()
   {
      try
      {
         // Throws ClassCastException, wrapped below, if the owning project is not a VRPC_.
         _VRPC = (VRPC_)getProject();
         // Each part is built with this request as owner, then set up by its own initializer,
         // whose returned object is what gets stored.
         GetHelpFaqByFaqIdMobileRequest = new GetHelpFaqByFaqIdMobileRequest_(this, "GetHelpFaqByFaqIdMobileRequest")._GetHelpFaqByFaqIdMobileRequest_();
         GetHelpFaqByFaqIdRequest_ = new GetHelpFaqByFaqIdRequest_(this, "GetHelpFaqByFaqIdRequest")._GetHelpFaqByFaqIdRequest_();
         GetHelpFaqByFaqIdRequestBody = new GetHelpFaqByFaqIdRequestBody_(this, "GetHelpFaqByFaqIdRequestBody")._GetHelpFaqByFaqIdRequestBody_();
         GetHelpFaqByFaqIdRequestPackage = new GetHelpFaqByFaqIdRequestPackage_(this, "GetHelpFaqByFaqIdRequestPackage")._GetHelpFaqByFaqIdRequestPackage_();
         VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
         GetHelpFaqByFaqIdMobileResponse = new GetHelpFaqByFaqIdMobileResponse_(this, "GetHelpFaqByFaqIdMobileResponse")._GetHelpFaqByFaqIdMobileResponse_();
         GetHelpFaqByFaqIdResponse = new GetHelpFaqByFaqIdResponse_(this, "GetHelpFaqByFaqIdResponse")._GetHelpFaqByFaqIdResponse_();
         GetHelpFaqByFaqIdResponseBody = new GetHelpFaqByFaqIdResponseBody_(this, "GetHelpFaqByFaqIdResponseBody")._GetHelpFaqByFaqIdResponseBody_();
         GetHelpFaqByFaqIdResponsePackage = new GetHelpFaqByFaqIdResponsePackage_(this, "GetHelpFaqByFaqIdResponsePackage")._GetHelpFaqByFaqIdResponsePackage_();
         VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
         HelpFaq = new HelpFaq_(this, "HelpFaq")._HelpFaq_();
         // Starting with empty lists lets sendVRPC run even if setDeviceInfo is never called.
         deviceHeaders = new MutableList();
         deviceInfo = new MutableList();
         return this;
      }
      catch(Throwable exception)
      {
	       // Errors as well as exceptions are caught, so nothing escapes unwrapped.
	       throw new VScriptRuntimeException("_GetHelpFaqByFaqId_", exception);
      }
   }

   public void sendVRPC(String code)
   {
      try
      {
         // reset runs before any part prepares, and send comes last, after all five prepare calls.
         reset();
         VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
         GetHelpFaqByFaqIdRequest_.prepareVRPC();
         GetHelpFaqByFaqIdRequestBody.prepareVRPC();
         GetHelpFaqByFaqIdMobileRequest.prepareVRPC();
         // The caller's code reaches only the package part; the other parts prepare without it.
         GetHelpFaqByFaqIdRequestPackage.prepareVRPC(code);
         send();
      }
      catch(Throwable exception)
      {
	       throw new VScriptRuntimeException("sendVRPC", exception);
      }
   }

   /**
    * Stores the caller's list references rather than copies, so later edits to those lists show up
    * at the next sendVRPC, and a null list is passed on to the header as is.
    */
   public void setDeviceInfo(MutableList headers, MutableList info)
   {
      try
      {
         deviceHeaders = headers;
         deviceInfo = info;
      }
      catch(Throwable exception)
      {
	       throw new VScriptRuntimeException("setDeviceInfo", exception);
      }
   }


}
