/*
 * Assembles and sends a recurring-deposit cancel request from a set of named child data objects.
 * The constructor only registers with the project. _CancelRecurringDeposit_ must then run to bind
 * the project, build each input and reply object, and start with empty device lists. setDeviceInfo
 * may replace those lists, and sendVRPC reads them on each call: it calls reset(), lets each input
 * object add its rows, then calls send(). Failures are rethrown as a VScriptRuntimeException
 * naming the method.
 */
package TelraTra.VRPC.CancelRecurringDeposit;

import TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositMobileResponse.CancelRecurringDepositMobileResponse_;
import TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponse.CancelRecurringDepositResponse_;
import TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponseBody.CancelRecurringDepositResponseBody_;
import TelraTra.VRPC.CancelRecurringDeposit.Reply.CancelRecurringDepositResponsePackage.CancelRecurringDepositResponsePackage_;
import TelraTra.VRPC.CancelRecurringDeposit.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.Account16.Account16_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositMobileRequest.CancelRecurringDepositMobileRequest_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequest.CancelRecurringDepositRequest_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequestBody.CancelRecurringDepositRequestBody_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.CancelRecurringDepositRequestPackage.CancelRecurringDepositRequestPackage_;
import TelraTra.VRPC.CancelRecurringDeposit.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelRecurringDeposit_ extends VRPCRequest {

  public Account16_  Account16;
  public CancelRecurringDepositMobileRequest_  CancelRecurringDepositMobileRequest;
  public CancelRecurringDepositMobileResponse_  CancelRecurringDepositMobileResponse;
  /**
   * This field name ends in an underscore, while the child object is registered under the name
   * "CancelRecurringDepositRequest".
   */
  public CancelRecurringDepositRequest_  CancelRecurringDepositRequest_;
  public CancelRecurringDepositRequestBody_  CancelRecurringDepositRequestBody;
  public CancelRecurringDepositRequestPackage_  CancelRecurringDepositRequestPackage;
  public CancelRecurringDepositResponse_  CancelRecurringDepositResponse;
  public CancelRecurringDepositResponseBody_  CancelRecurringDepositResponseBody;
  public CancelRecurringDepositResponsePackage_  CancelRecurringDepositResponsePackage;
  public VRPCError_  VRPCError;
  public VRPCHeader_  VRPCHeader;
  public VRPC_  _VRPC;
  public CancelRecurringDeposit_  _this;
  // Services' device headers configuration array
  public MutableList deviceHeaders;
  // Values matching the device headers
  public MutableList deviceInfo;

  public CancelRecurringDeposit_(VRPCProject p, String n) {
    super(p,n);
  }

  public CancelRecurringDeposit_ _D_CancelRecurringDeposit_() {

    return this;
  }

  public CancelRecurringDeposit_ _CancelRecurringDeposit_()
  {
    try {
      // getProject() must return a VRPC_, otherwise this cast fails and the whole initializer
      // throws.
      this._VRPC = (VRPC_)getProject();
      // Each child is created with this request and a name, then its own initializer runs at once
      // and returns the same object. Every field therefore holds an initialized object before
      // sendVRPC uses it.
      this.CancelRecurringDepositMobileRequest = new CancelRecurringDepositMobileRequest_(this, "CancelRecurringDepositMobileRequest")
          ._CancelRecurringDepositMobileRequest_();
      this.CancelRecurringDepositRequest_ = new CancelRecurringDepositRequest_(this, "CancelRecurringDepositRequest")._CancelRecurringDepositRequest_();
      this.CancelRecurringDepositRequestBody = new CancelRecurringDepositRequestBody_(this, "CancelRecurringDepositRequestBody")
          ._CancelRecurringDepositRequestBody_();
      this.CancelRecurringDepositRequestPackage = new CancelRecurringDepositRequestPackage_(this, "CancelRecurringDepositRequestPackage")
          ._CancelRecurringDepositRequestPackage_();
      this.VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
      this.Account16 = new Account16_(this, "Account16")._Account16_();
      this.CancelRecurringDepositMobileResponse = new CancelRecurringDepositMobileResponse_(this, "CancelRecurringDepositMobileResponse")
          ._CancelRecurringDepositMobileResponse_();
      this.CancelRecurringDepositResponse = new CancelRecurringDepositResponse_(this, "CancelRecurringDepositResponse")
          ._CancelRecurringDepositResponse_();
      this.CancelRecurringDepositResponseBody = new CancelRecurringDepositResponseBody_(this, "CancelRecurringDepositResponseBody")
          ._CancelRecurringDepositResponseBody_();
      this.CancelRecurringDepositResponsePackage = new CancelRecurringDepositResponsePackage_(this, "CancelRecurringDepositResponsePackage")
          ._CancelRecurringDepositResponsePackage_();
      this.VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
      // Both lists start empty, so no device headers reach VRPCHeader until setDeviceInfo supplies
      // names and values.
      this.deviceHeaders = new MutableList();
      this.deviceInfo = new MutableList();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("_CancelRecurringDeposit_", e);
    }
    return this;
  }

  /**
   * Only orderNumber and the three account values vary per call. For example, sendVRPC(n, office,
   * type, "987") hands "987" to the package object and n, office, type to Account16.
   */
  public void sendVRPC(String octivoAcctN, String octivoAcctOffice, String octivoAcctNType, String orderNumber) {
    try {
      reset();
      this.VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
      this.CancelRecurringDepositRequest_.prepareVRPC();
      this.CancelRecurringDepositRequestBody.prepareVRPC();
      this.CancelRecurringDepositMobileRequest.prepareVRPC();
      this.CancelRecurringDepositRequestPackage.prepareVRPC(orderNumber);
      this.Account16.prepareVRPC(octivoAcctN, octivoAcctOffice, octivoAcctNType);
      // send() runs only after every input object has prepared its data. An exception in any
      // earlier step leaves the try block and skips it.
      send();
    } catch (Throwable e) {
      throw new VScriptRuntimeException("sendVRPC", e);
    }
  }
  
  /**
   * Sets the device headers and their matching values.
   * @param headers - array of header names (MutableList)
   * @param info - array of header values (MutableList)
   */
  public void setDeviceInfo(MutableList headers, MutableList info) {
    // The lists are assigned by reference, so changes the caller later makes to them show up in
    // the next sendVRPC.
    try {
      deviceHeaders = headers;
      deviceInfo = info;
    } catch (Throwable e) {
      throw new VScriptRuntimeException("setDeviceInfo", e);
    }
  }
}
