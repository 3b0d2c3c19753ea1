/*
 * Builds and sends a device-registration request. It owns every request part and every reply part
 * of that exchange. The init method `_UpdateDeviceRegistration_()` must run after the constructor:
 * it binds the enclosing project and creates each part, passing this object as the part's owning
 * request. Callers may then hand over header name/value lists with setDeviceInfo. sendVRPC resets
 * the request, has each request part add its rows, and sends it.
 */
package TelraTra.VRPC.UpdateDeviceRegistration;

import TelraTra.VRPC.UpdateDeviceRegistration.Reply.DeviceTokenData.DeviceTokenData_;
import TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationMobileResponse.UpdateDeviceRegistrationMobileResponse_;
import TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponse.UpdateDeviceRegistrationResponse_;
import TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponseBody.UpdateDeviceRegistrationResponseBody_;
import TelraTra.VRPC.UpdateDeviceRegistration.Reply.UpdateDeviceRegistrationResponsePackage.UpdateDeviceRegistrationResponsePackage_;
import TelraTra.VRPC.UpdateDeviceRegistration.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.DeviceRegistrationType.DeviceRegistrationType_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.MobileDeviceRequestData.MobileDeviceRequestData_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationMobileRequest.UpdateDeviceRegistrationMobileRequest_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequest.UpdateDeviceRegistrationRequest_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequestBody.UpdateDeviceRegistrationRequestBody_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.UpdateDeviceRegistrationRequestPackage.UpdateDeviceRegistrationRequestPackage_;
import TelraTra.VRPC.UpdateDeviceRegistration.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateDeviceRegistration_ extends VRPCRequest {
  public DeviceRegistrationType_ DeviceRegistrationType;
  public DeviceTokenData_ DeviceTokenData;
  /**
   * The request-side token part is kept apart from the reply-side DeviceTokenData field. Both are
   * registered under the alias "DeviceTokenData", and the package-qualified type tells them apart.
   */
  public TelraTra.VRPC.UpdateDeviceRegistration.Request.DeviceTokenData.DeviceTokenData_ DeviceTokenData_;
  public MobileDeviceRequestData_ MobileDeviceRequestData;
  public UpdateDeviceRegistrationMobileRequest_ UpdateDeviceRegistrationMobileRequest;
  public UpdateDeviceRegistrationMobileResponse_ UpdateDeviceRegistrationMobileResponse;
  public UpdateDeviceRegistrationRequestBody_ UpdateDeviceRegistrationRequestBody;
  public UpdateDeviceRegistrationRequestPackage_ UpdateDeviceRegistrationRequestPackage;
  public UpdateDeviceRegistrationRequest_ UpdateDeviceRegistrationRequest_;
  public UpdateDeviceRegistrationResponse_ UpdateDeviceRegistrationResponse;
  public UpdateDeviceRegistrationResponseBody_ UpdateDeviceRegistrationResponseBody;
  public UpdateDeviceRegistrationResponsePackage_ UpdateDeviceRegistrationResponsePackage;
  public VRPCError_ VRPCError;
  public VRPCHeader_ VRPCHeader;
  public VRPC_ _VRPC;
  public UpdateDeviceRegistration_ _this;
  /**
   * Parallel lists of header names and values consumed by VRPCHeader.prepareVRPC. Index i of one
   * list pairs with index i of the other.
   */
  public MutableList deviceHeaders;
  public MutableList deviceInfo;

  public UpdateDeviceRegistration_(VRPCProject project, String alias) {
    super(project, alias);
  }

  public UpdateDeviceRegistration_ _D_UpdateDeviceRegistration_() {
    return this;
  }

  /**
   * Each part is created and then has its own init method called in the same expression, so every
   * field holds a fully bound part. A failure in any part stops the rest and is rethrown wrapped
   * with this method's name.
   */
  public UpdateDeviceRegistration_ _UpdateDeviceRegistration_() {
    try {
      // The enclosing project must be a VRPC_; any other type makes the cast fail.
      _VRPC = (VRPC_) getProject();
      DeviceRegistrationType = (new DeviceRegistrationType_(this, "DeviceRegistrationType"))._DeviceRegistrationType_();
      DeviceTokenData_ = (new TelraTra.VRPC.UpdateDeviceRegistration.Request.DeviceTokenData.DeviceTokenData_(this, "DeviceTokenData"))._DeviceTokenData_();
      UpdateDeviceRegistrationMobileRequest = (new UpdateDeviceRegistrationMobileRequest_(this, "UpdateDeviceRegistrationMobileRequest"))._UpdateDeviceRegistrationMobileRequest_();
      UpdateDeviceRegistrationRequest_ = (new UpdateDeviceRegistrationRequest_(this, "UpdateDeviceRegistrationRequest"))._UpdateDeviceRegistrationRequest_();
      UpdateDeviceRegistrationRequestBody = (new UpdateDeviceRegistrationRequestBody_(this, "UpdateDeviceRegistrationRequestBody"))._UpdateDeviceRegistrationRequestBody_();
      UpdateDeviceRegistrationRequestPackage = (new UpdateDeviceRegistrationRequestPackage_(this, "UpdateDeviceRegistrationRequestPackage"))._UpdateDeviceRegistrationRequestPackage_();
      VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();
      MobileDeviceRequestData = (new MobileDeviceRequestData_(this, "MobileDeviceRequestData"))._MobileDeviceRequestData_();
      UpdateDeviceRegistrationMobileResponse = (new UpdateDeviceRegistrationMobileResponse_(this, "UpdateDeviceRegistrationMobileResponse"))._UpdateDeviceRegistrationMobileResponse_();
      UpdateDeviceRegistrationResponse = (new UpdateDeviceRegistrationResponse_(this, "UpdateDeviceRegistrationResponse"))._UpdateDeviceRegistrationResponse_();
      UpdateDeviceRegistrationResponseBody = (new UpdateDeviceRegistrationResponseBody_(this, "UpdateDeviceRegistrationResponseBody"))._UpdateDeviceRegistrationResponseBody_();
      UpdateDeviceRegistrationResponsePackage = (new UpdateDeviceRegistrationResponsePackage_(this, "UpdateDeviceRegistrationResponsePackage"))._UpdateDeviceRegistrationResponsePackage_();
      VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();
      DeviceTokenData = (new DeviceTokenData_(this, "DeviceTokenData"))._DeviceTokenData_();
      // Both lists start out new. Unless setDeviceInfo replaces them, sendVRPC writes headers from
      // whatever these lists contain, which is nothing if they were never filled.
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();
      return this;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("_UpdateDeviceRegistration_", t);
    }
  }

  /**
   * Requires that the init method has run, since every part field it uses is set there. Every
   * failure, whether in reset, a prepare step or the send, is rethrown as
   * VScriptRuntimeException("sendVRPC", cause).
   */
  public void sendVRPC(String investorID, String token) {
    try {
      // Runs before any part is prepared, so all rows added below are created after the reset.
      this.reset();

      // Reads the lists current at send time, so a setDeviceInfo call takes effect on the next
      // sendVRPC.
      VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);

      // These parts take no arguments. Only the token part and the package part receive caller
      // data, token and investorID respectively.
      UpdateDeviceRegistrationRequest_.prepareVRPC();
      UpdateDeviceRegistrationRequestBody.prepareVRPC();
      UpdateDeviceRegistrationMobileRequest.prepareVRPC();
      DeviceTokenData_.prepareVRPC(token);
      MobileDeviceRequestData.prepareVRPC();
      DeviceRegistrationType.prepareVRPC();
      // investorID is passed on as text; converting it is left to the package part.
      UpdateDeviceRegistrationRequestPackage.prepareVRPC(investorID);
      // Called last, once every part has added its rows.
      this.send();
      
    } catch (Throwable t) {
      throw new VScriptRuntimeException("sendVRPC", t);
    }
  }

  /**
   * Stores the caller's list references without copying them. Later changes to those lists show up
   * in the next send, and a null list makes that send fail when its length is read.
   */
  public void setDeviceInfo(MutableList headers, MutableList info) {
    try {
      deviceHeaders = headers;
      deviceInfo = info;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("setDeviceInfo", t);
    }
  }
}
