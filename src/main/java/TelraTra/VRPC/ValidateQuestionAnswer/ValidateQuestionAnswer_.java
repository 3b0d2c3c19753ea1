/*
 * Coordinates a question-and-answer validation call. The initializer builds every request and
 * reply node, plus two empty device lists. setDeviceInfo can swap in caller-supplied device lists.
 * sendVRPC resets the request, fills the request nodes in a fixed order and then sends. The
 * initializer must run before sendVRPC, because every child field stays null until then. The two
 * device lists are the state shared between setDeviceInfo and sendVRPC.
 */
package TelraTra.VRPC.ValidateQuestionAnswer;

import TelraTra.VRPC.VRPC_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.EnrollmentStatus.EnrollmentStatus_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerMobileResponse.ValidateQuestionAnswerMobileResponse_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponse.ValidateQuestionAnswerResponse_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponseBody.ValidateQuestionAnswerResponseBody_;
import TelraTra.VRPC.ValidateQuestionAnswer.Reply.ValidateQuestionAnswerResponsePackage.ValidateQuestionAnswerResponsePackage_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.SecurityQuestionAnswer.SecurityQuestionAnswer_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.SecurityQuestionAnswerList.SecurityQuestionAnswerList_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerMobileRequest.ValidateQuestionAnswerMobileRequest_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequest.ValidateQuestionAnswerRequest_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequestBody.ValidateQuestionAnswerRequestBody_;
import TelraTra.VRPC.ValidateQuestionAnswer.Request.ValidateQuestionAnswerRequestPackage.ValidateQuestionAnswerRequestPackage_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateQuestionAnswer_ extends VRPCRequest {
  // VRPC Parents
  public VRPC_ _VRPC;
  // VRPC Children
  public ValidateQuestionAnswerMobileRequest_ ValidateQuestionAnswerMobileRequest; // ValidateQuestionAnswerMobileRequest
  /**
   * Unlike its siblings, this field name ends in an underscore; code that touches it must use that
   * exact name.
   */
  public ValidateQuestionAnswerRequest_ ValidateQuestionAnswerRequest_;
  public ValidateQuestionAnswerRequestBody_ ValidateQuestionAnswerRequestBody; // ValidateQuestionAnswerRequestBody
  public ValidateQuestionAnswerRequestPackage_ ValidateQuestionAnswerRequestPackage; // ValidateQuestionAnswerRequestPackage
  public VRPCHeader_ VRPCHeader; // VRPCHeader
  public SecurityQuestionAnswer_ SecurityQuestionAnswer; // SecurityQuestionAnswer
  public SecurityQuestionAnswerList_ SecurityQuestionAnswerList; // SecurityQuestionAnswerList
  /**
   * The reply-side nodes from here to ErrorResult are built by the initializer, but sendVRPC never
   * fills them.
   */
  public ValidateQuestionAnswerMobileResponse_ ValidateQuestionAnswerMobileResponse; // ValidateQuestionAnswerMobileResponse
  public ValidateQuestionAnswerResponse_ ValidateQuestionAnswerResponse; // ValidateQuestionAnswerResponse
  public ValidateQuestionAnswerResponseBody_ ValidateQuestionAnswerResponseBody; // ValidateQuestionAnswerResponseBody
  public ValidateQuestionAnswerResponsePackage_ ValidateQuestionAnswerResponsePackage; // ValidateQuestionAnswerResponsePackage
  public VRPCError_ VRPCError; // VRPCError
  public EnrollmentStatus_ EnrollmentStatus; // EnrollmentStatus
  public ErrorLevel_ ErrorLevel; // ErrorLevel
  public ErrorResult_ ErrorResult; // ErrorResult

  // VRPC Variables
  // Concrete Data Tree Code
  public ValidateQuestionAnswer_ _this;

  // Constructors
  public ValidateQuestionAnswer_(
    VRPCProject project,
    String name
  ) {
    super(project, name);
  }

  // Wrappers
  // Returns this class as a concrete type
  public ValidateQuestionAnswer_ _D_ValidateQuestionAnswer_() {
    return this;
  }

  // Initializations
  public ValidateQuestionAnswer_ _ValidateQuestionAnswer_() {
    try {
      // The owning project must be a VRPC_; a failed cast is wrapped by the catch below.
      _VRPC = (VRPC_) getProject();
      // Each child is created with this request as its owner and a fixed node name, then its own
      // initializer is called, which returns the child for assignment.
      ValidateQuestionAnswerMobileRequest = new ValidateQuestionAnswerMobileRequest_(
        this,
        "ValidateQuestionAnswerMobileRequest"
      )._ValidateQuestionAnswerMobileRequest_();
      ValidateQuestionAnswerRequest_ = new ValidateQuestionAnswerRequest_(
        this,
        "ValidateQuestionAnswerRequest"
      )._ValidateQuestionAnswerRequest_();
      ValidateQuestionAnswerRequestBody = new ValidateQuestionAnswerRequestBody_(
        this,
        "ValidateQuestionAnswerRequestBody"
      )._ValidateQuestionAnswerRequestBody_();
      ValidateQuestionAnswerRequestPackage = new ValidateQuestionAnswerRequestPackage_(
        this,
        "ValidateQuestionAnswerRequestPackage"
      )._ValidateQuestionAnswerRequestPackage_();
      VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
      SecurityQuestionAnswer = new SecurityQuestionAnswer_(
        this,
        "SecurityQuestionAnswer"
      )._SecurityQuestionAnswer_();
      SecurityQuestionAnswerList = new SecurityQuestionAnswerList_(
        this,
        "SecurityQuestionAnswerList"
      )._SecurityQuestionAnswerList_();
      ValidateQuestionAnswerMobileResponse = new ValidateQuestionAnswerMobileResponse_(
        this,
        "ValidateQuestionAnswerMobileResponse"
      )._ValidateQuestionAnswerMobileResponse_();
      ValidateQuestionAnswerResponse = new ValidateQuestionAnswerResponse_(
        this,
        "ValidateQuestionAnswerResponse"
      )._ValidateQuestionAnswerResponse_();
      ValidateQuestionAnswerResponseBody = new ValidateQuestionAnswerResponseBody_(
        this,
        "ValidateQuestionAnswerResponseBody"
      )._ValidateQuestionAnswerResponseBody_();
      ValidateQuestionAnswerResponsePackage = new ValidateQuestionAnswerResponsePackage_(
        this,
        "ValidateQuestionAnswerResponsePackage"
      )._ValidateQuestionAnswerResponsePackage_();
      VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
      EnrollmentStatus = new EnrollmentStatus_(this, "EnrollmentStatus")
        ._EnrollmentStatus_();
      ErrorLevel = new ErrorLevel_(this, "ErrorLevel")._ErrorLevel_();
      ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();

      // Starting with empty lists means sendVRPC passes non-null lists to the header even when
      // setDeviceInfo is never called.
      deviceHeaders = new MutableList();
      deviceInfo = new MutableList();

    } catch (Throwable throwable) {
      // A failure in any child initializer stops the rest and is rethrown as a
      // VScriptRuntimeException tagged with this method's name.
      throw new VScriptRuntimeException(
        "_ValidateQuestionAnswer_",
        throwable
      );
    }
    return this;
  }

  /**
   * Sends one validation request. The two question id and answer pairs go to the
   * SecurityQuestionAnswer node, while investor, session and transaction ids go to the package
   * node. Any failure, including one raised by send, is rethrown as a VScriptRuntimeException.
   */
  public void sendVRPC(
    String investorID,
    String sessionID,
    String transactionID,
    String questionID1,
    String questionAnswer1,
    String questionID2,
    String questionAnswer2
  ) {
    try {
      // Comes before every prepare step, so whatever reset clears cannot include the data prepared
      // below for this call.
      reset();
      // Reads whichever device lists are current: the empty ones from the initializer, or those
      // last given to setDeviceInfo.
      VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
      SecurityQuestionAnswer.prepareVRPC(
        questionID1,
        questionAnswer1,
        questionID2,
        questionAnswer2
      );
      // These parameterless prepares run in the order list, request, body, mobile request, all
      // after the question answers and before the package.
      SecurityQuestionAnswerList.prepareVRPC();
      ValidateQuestionAnswerRequest_.prepareVRPC();
      ValidateQuestionAnswerRequestBody.prepareVRPC();
      ValidateQuestionAnswerMobileRequest.prepareVRPC();
      ValidateQuestionAnswerRequestPackage.prepareVRPC(
        investorID,
        sessionID,
        transactionID
      );
      // Called only after every request node has been prepared; an exception in any earlier step
      // skips the send.
      send();
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("sendVRPC", throwable);
    }
  }


  /**
   * Assigned empty lists by the initializer and replaced by setDeviceInfo; read by sendVRPC for
   * the header.
   */
  public MutableList deviceHeaders;
  public MutableList deviceInfo;

  /**
   * Stores the given list references rather than copies, so later changes the caller makes to them
   * show up in the next sendVRPC. A null passed here reaches the header prepare unchanged.
   */
  public void setDeviceInfo(MutableList headers, MutableList info) {
    try {
      deviceHeaders = headers;
      deviceInfo = info;
    } catch (Throwable throwable) {
      throw new VScriptRuntimeException("setDeviceInfo", throwable);
    }
  }
}
