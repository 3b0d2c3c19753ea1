/*
 * Drives one cancel-disbursement call: it owns the request parts that fill outgoing rows, the
 * reply and error objects, and the device header lists. Setup takes two steps: the constructor
 * names the request within its project, then _CancelDisbursement_ casts the project to VRPC_ and
 * builds every part. After that, setDeviceInfo may swap in new header lists. Each sendVRPC call
 * runs reset, fills the headers and request parts in a fixed order, and sends. The reply and error
 * objects are created here, but these methods never read them.
 */
package TelraTra.VRPC.CancelDisbursement;

import TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementMobileResponse.CancelDisbursementMobileResponse_;
import TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponse.CancelDisbursementResponse_;
import TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponseBody.CancelDisbursementResponseBody_;
import TelraTra.VRPC.CancelDisbursement.Reply.CancelDisbursementResponsePackage.CancelDisbursementResponsePackage_;
import TelraTra.VRPC.CancelDisbursement.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.CancelDisbursement.Request.Account16.Account16_;
import TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementMobileRequest.CancelDisbursementMobileRequest_;
import TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequest.CancelDisbursementRequest_;
import TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequestBody.CancelDisbursementRequestBody_;
import TelraTra.VRPC.CancelDisbursement.Request.CancelDisbursementRequestPackage.CancelDisbursementRequestPackage_;
import TelraTra.VRPC.CancelDisbursement.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDisbursement_ extends VRPCRequest {
    
    public VRPC_ _VRPC;
    
    public CancelDisbursement_ _this;
    
    /**
     * Header names for sendVRPC, paired by index with deviceInfo; the list starts empty after
     * initialization.
     */
    public MutableList deviceHeaders;
    
    public MutableList deviceInfo;
    
    public CancelDisbursementMobileRequest_ CancelDisbursementMobileRequest;
    
    public CancelDisbursementMobileResponse_ CancelDisbursementMobileResponse;
    
    public CancelDisbursementRequest_ CancelDisbursementRequest_;
    
    public CancelDisbursementRequestBody_ CancelDisbursementRequestBody;
    
    public CancelDisbursementRequestPackage_ CancelDisbursementRequestPackage;
    
    public Account16_ Account16;
    
    public CancelDisbursementResponse_ CancelDisbursementResponse;
    
    public CancelDisbursementResponseBody_ CancelDisbursementResponseBody;
    
    public CancelDisbursementResponsePackage_ CancelDisbursementResponsePackage;
    
    public VRPCError_ VRPCError;
    
    public VRPCHeader_ VRPCHeader;
    
    public CancelDisbursement_(VRPCProject project, String name) {
        super(project, name);
    }
    
    public CancelDisbursement_ _D_CancelDisbursement_() {
        return this;
    }
    
    /**
     * Each part receives this request and its own name, and the field stores the result of the
     * part's initializer, so every field holds a ready object once this method returns. Calling
     * sendVRPC before this method leaves the parts null, and the call fails with a wrapped
     * NullPointerException.
     */
    public CancelDisbursement_ _CancelDisbursement_() {
        try {
            this._VRPC = (VRPC_)this.getProject();
            this.CancelDisbursementMobileRequest = (new CancelDisbursementMobileRequest_(this, "CancelDisbursementMobileRequest"))._CancelDisbursementMobileRequest_();
            this.CancelDisbursementRequest_ = (new CancelDisbursementRequest_(this, "CancelDisbursementRequest"))._CancelDisbursementRequest_();
            this.CancelDisbursementRequestBody = (new CancelDisbursementRequestBody_(this, "CancelDisbursementRequestBody"))._CancelDisbursementRequestBody_();
            this.CancelDisbursementRequestPackage = (new CancelDisbursementRequestPackage_(this, "CancelDisbursementRequestPackage"))._CancelDisbursementRequestPackage_();
            this.Account16 = (new Account16_(this, "Account16"))._Account16_();
            this.VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();
            this.VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();
            this.CancelDisbursementMobileResponse = (new CancelDisbursementMobileResponse_(this, "CancelDisbursementMobileResponse"))._CancelDisbursementMobileResponse_();
            this.CancelDisbursementResponse = (new CancelDisbursementResponse_(this, "CancelDisbursementResponse"))._CancelDisbursementResponse_();
            this.CancelDisbursementResponseBody = (new CancelDisbursementResponseBody_(this, "CancelDisbursementResponseBody"))._CancelDisbursementResponseBody_();
            this.CancelDisbursementResponsePackage = (new CancelDisbursementResponsePackage_(this, "CancelDisbursementResponsePackage"))._CancelDisbursementResponsePackage_();
            // These empty lists keep sendVRPC from handing null lists to the header part when
            // setDeviceInfo is never called.
            this.deviceHeaders = new MutableList();
            this.deviceInfo = new MutableList();
            return this;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("_CancelDisbursement_", t);
        }
    }
    
    /**
     * The three account arguments go only to Account16, and number goes only to the package part;
     * the other parts take no arguments. Any failure, including one from send, is rethrown as a
     * VScriptRuntimeException named sendVRPC.
     */
    public void sendVRPC(String accountNumber, String office, String accountType, String number) {
        try {
            this.reset();
            // Headers are prepared from whatever lists the fields hold at the time of the call.
            this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
            this.CancelDisbursementRequest_.prepareVRPC();
            this.CancelDisbursementRequestBody.prepareVRPC();
            this.CancelDisbursementMobileRequest.prepareVRPC();
            this.CancelDisbursementRequestPackage.prepareVRPC(number);
            this.Account16.prepareVRPC(accountNumber, office, accountType);
            this.send();
            return;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("sendVRPC", t);
        }
    }
    
    /**
     * Stores the caller's list objects themselves, not copies, so later changes the caller makes
     * show up in the next sendVRPC; passing null replaces the empty default lists.
     */
    public void setDeviceInfo(MutableList headers, MutableList info) {
        try {
            this.deviceHeaders = headers;
            this.deviceInfo = info;
            return;
        }
        catch (Throwable t) {
            throw new VScriptRuntimeException("setDeviceInfo", t);
        }
    }
}
