/*
 * Defines the UpdateAgreementStatus request, which owns five input views and five reply views and
 * sends one call per sendVRPC. The constructor only registers with the project;
 * _UpdateAgreementStatus_ must then be called to cast the project, build and initialize every view
 * with this request as owner, and start with empty device lists. setDeviceInfo may replace those
 * lists at any time before sendVRPC. sendVRPC resets the request, fills the header view from the
 * lists, prepares the other four input views, and sends. Every failure is rethrown as a
 * VScriptRuntimeException naming the method.
 */
package TelraTra.VRPC.UpdateAgreementStatus;

import TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusMobileResponse.UpdateAgreementStatusMobileResponse_;
import TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponse.UpdateAgreementStatusResponse_;
import TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponseBody.UpdateAgreementStatusResponseBody_;
import TelraTra.VRPC.UpdateAgreementStatus.Reply.UpdateAgreementStatusResponsePackage.UpdateAgreementStatusResponsePackage_;
import TelraTra.VRPC.UpdateAgreementStatus.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusMobileRequest.UpdateAgreementStatusMobileRequest_;
import TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequest.UpdateAgreementStatusRequest_;
import TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequestBody.UpdateAgreementStatusRequestBody_;
import TelraTra.VRPC.UpdateAgreementStatus.Request.UpdateAgreementStatusRequestPackage.UpdateAgreementStatusRequestPackage_;
import TelraTra.VRPC.UpdateAgreementStatus.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.bl.IDate;

/**
 * This class defines the request
 */
public class UpdateAgreementStatus_ extends VRPCRequest {

  // The Request-supported views
  public UpdateAgreementStatusMobileRequest_ UpdateAgreementStatusMobileRequest;
  public UpdateAgreementStatusRequest_ UpdateAgreementStatusRequest_;
  public UpdateAgreementStatusRequestBody_ UpdateAgreementStatusRequestBody;
  public UpdateAgreementStatusRequestPackage_ UpdateAgreementStatusRequestPackage;
  public VRPCHeader_ VRPCHeader;
  public UpdateAgreementStatusMobileResponse_ UpdateAgreementStatusMobileResponse;
  public UpdateAgreementStatusResponse_ UpdateAgreementStatusResponse;
  public UpdateAgreementStatusResponseBody_ UpdateAgreementStatusResponseBody;
  public UpdateAgreementStatusResponsePackage_ UpdateAgreementStatusResponsePackage;
  public VRPCError_ VRPCError;

  public VRPC_ _VRPC;
  public UpdateAgreementStatus_ _this;

  public MutableList deviceHeaders;
  public MutableList deviceInfo;
  
  public UpdateAgreementStatus_(VRPCProject oProject, String sInstanceName) {
    super(oProject, sInstanceName); }

  public UpdateAgreementStatus_ _D_UpdateAgreementStatus_() {
    return this; }

  public UpdateAgreementStatus_ _UpdateAgreementStatus_() {

    try {
      _VRPC = (VRPC_) getProject();

			// Each view is built and initialized in one expression, so every field here holds a
			// fully initialized view, and each view receives this object as its owning request.
			UpdateAgreementStatusMobileRequest = new UpdateAgreementStatusMobileRequest_(this, "UpdateAgreementStatusMobileRequest")._UpdateAgreementStatusMobileRequest_();
			UpdateAgreementStatusRequest_ = new UpdateAgreementStatusRequest_(this, "UpdateAgreementStatusRequest")._UpdateAgreementStatusRequest_();
			UpdateAgreementStatusRequestBody = new UpdateAgreementStatusRequestBody_(this, "UpdateAgreementStatusRequestBody")._UpdateAgreementStatusRequestBody_();
			UpdateAgreementStatusRequestPackage = new UpdateAgreementStatusRequestPackage_(this, "UpdateAgreementStatusRequestPackage")._UpdateAgreementStatusRequestPackage_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			UpdateAgreementStatusMobileResponse = new UpdateAgreementStatusMobileResponse_(this, "UpdateAgreementStatusMobileResponse")._UpdateAgreementStatusMobileResponse_();
			UpdateAgreementStatusResponse = new UpdateAgreementStatusResponse_(this, "UpdateAgreementStatusResponse")._UpdateAgreementStatusResponse_();
			UpdateAgreementStatusResponseBody = new UpdateAgreementStatusResponseBody_(this, "UpdateAgreementStatusResponseBody")._UpdateAgreementStatusResponseBody_();
			UpdateAgreementStatusResponsePackage = new UpdateAgreementStatusResponsePackage_(this, "UpdateAgreementStatusResponsePackage")._UpdateAgreementStatusResponsePackage_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();

      //Initializing device information.
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();

      return this; }
    catch (Throwable th) {
      throw new VScriptRuntimeException("_UpdateAgreementStatus_", th); }
  }

  /**
   * This method prepares a request to be sent.
   */
  public void sendVRPC(String SendViaDirectDepositAgreement,int SentViaDirectDepositAgreementVersionMajor,int SentViaDirectDepositAgreementVersionMinor,IDate SentViaDirectDepositTimestamp,String ID) {

    try {
			
			// reset() runs before any view adds rows, and send() runs only after all five input
			// views are prepared, so a failure in any prepare step stops the call before anything
			// is sent.
			reset();
			
			// Headers are prepared from whatever lists are current when this runs: the empty ones
			// from initialization, or the last pair passed to setDeviceInfo.
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			UpdateAgreementStatusRequest_.prepareVRPC();

			UpdateAgreementStatusRequestBody.prepareVRPC();
		
			UpdateAgreementStatusMobileRequest.prepareVRPC();
		
			UpdateAgreementStatusRequestPackage.prepareVRPC(SendViaDirectDepositAgreement,SentViaDirectDepositAgreementVersionMajor,SentViaDirectDepositAgreementVersionMinor,SentViaDirectDepositTimestamp,ID);
			
			send();	
			}
    catch (Throwable th) {
      throw new VScriptRuntimeException("sendVRPC", th); }
  }

  /**
   * This method sets the device header names and their values
   */
	public void setDeviceInfo(MutableList Names, MutableList Values) {

    try {
			// The lists are stored by reference, not copied, so changes the caller makes to them
			// before sendVRPC are what the header view receives, and the replacement lasts for
			// later sends too.
			deviceHeaders = Names;
			deviceInfo = Values;	

			}
    catch (Throwable th) {
      throw new VScriptRuntimeException("setDeviceInfo", th); }
  }

}
