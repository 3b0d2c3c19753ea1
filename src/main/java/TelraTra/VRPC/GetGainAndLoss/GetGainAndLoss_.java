/*
 * Builds and sends the GetGainAndLoss call. After construction, _GetGainAndLoss_ must run: it
 * binds the owning VRPC_ project, creates and initialises every request and reply data object
 * under its own name, and starts both device lists empty. setDeviceInfo may then replace those
 * lists. sendVRPC resets the request, has each request object prepare its rows in a fixed order,
 * and then sends. The device lists are read inside sendVRPC, so they must be set before it is
 * called to be included.
 */
package TelraTra.VRPC.GetGainAndLoss;

import TelraTra.VRPC.GetGainAndLoss.Reply.EstimatedPositionNetProceeds.EstimatedPositionNetProceeds_;
import TelraTra.VRPC.GetGainAndLoss.Reply.EstimatedProceedsList.EstimatedProceedsList_;
import TelraTra.VRPC.GetGainAndLoss.Reply.GainAndLoss.GainAndLoss_;
import TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossMobileResponse.GetGainAndLossMobileResponse_;
import TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponse.GetGainAndLossResponse_;
import TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponseBody.GetGainAndLossResponseBody_;
import TelraTra.VRPC.GetGainAndLoss.Reply.GetGainAndLossResponsePackage.GetGainAndLossResponsePackage_;
import TelraTra.VRPC.GetGainAndLoss.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetGainAndLoss.Request.Account16.Account16_;
import TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossMobileRequest.GetGainAndLossMobileRequest_;
import TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequest.GetGainAndLossRequest_;
import TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequestBody.GetGainAndLossRequestBody_;
import TelraTra.VRPC.GetGainAndLoss.Request.GetGainAndLossRequestPackage.GetGainAndLossRequestPackage_;
import TelraTra.VRPC.GetGainAndLoss.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetGainAndLoss_ extends VRPCRequest {

    public GetGainAndLoss_(VRPCProject prmProject, String prmName) {
        super(prmProject, prmName);
    }

	/*<category VRPC="PROP">*/
    public VRPC_ _VRPC;
    /**
     * Request-side objects, each filled by its own prepareVRPC during sendVRPC.
     */
    public VRPCHeader_ VRPCHeader;
    public Account16_ Account16;
    public GetGainAndLossMobileRequest_ GetGainAndLossMobileRequest;
    public GetGainAndLossRequest_ GetGainAndLossRequest_;
    public GetGainAndLossRequestBody_ GetGainAndLossRequestBody;
    public GetGainAndLossRequestPackage_ GetGainAndLossRequestPackage;

    /**
     * Reply-side objects, created in _GetGainAndLoss_ and not written by sendVRPC.
     */
    public EstimatedPositionNetProceeds_ EstimatedPositionNetProceeds;
    public EstimatedProceedsList_ EstimatedProceedsList;
    public GetGainAndLossMobileResponse_ GetGainAndLossMobileResponse;
    public GetGainAndLossResponse_ GetGainAndLossResponse;
    public GetGainAndLossResponseBody_ GetGainAndLossResponseBody;
    public GetGainAndLossResponsePackage_ GetGainAndLossResponsePackage;

    public GainAndLoss_ GainAndLoss;
    public VRPCError_ VRPCError;
    /**
     * Parallel lists of header names and values passed to VRPCHeader.prepareVRPC, where index i of
     * one pairs with index i of the other.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;
    /*</category>*/

	/*<category TYPE="DeclareMethod">*/
    public GetGainAndLoss_ _D_GetGainAndLoss_() {
        return this;
    }
	/*</category>*/

	/*<category TYPE="MethodImplementation">*/
    public GetGainAndLoss_ _GetGainAndLoss_() {
        try {/*<category TAG="INIT">*/
            _VRPC = (VRPC_) getProject();
            // Each object gets this request and its name, and its init method is chained in the
            // same statement, so the field only ever holds the object after its init has run.
            VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
            Account16 = new Account16_(this, "Account16")._Account16_();
            GetGainAndLossMobileRequest = new GetGainAndLossMobileRequest_(this, "GetGainAndLossMobileRequest")._GetGainAndLossMobileRequest_();
            // The field GetGainAndLossRequest_ has the same name as its type; in expressions such
            // as the later prepareVRPC call, Java resolves that name to this field.
            GetGainAndLossRequest_ = new GetGainAndLossRequest_(this, "GetGainAndLossRequest")._GetGainAndLossRequest_();
            GetGainAndLossRequestBody = new GetGainAndLossRequestBody_(this, "GetGainAndLossRequestBody")._GetGainAndLossRequestBody_();
            GetGainAndLossRequestPackage = new GetGainAndLossRequestPackage_(this, "GetGainAndLossRequestPackage")._GetGainAndLossRequestPackage_();
            EstimatedPositionNetProceeds = new EstimatedPositionNetProceeds_(this, "EstimatedPositionNetProceeds")._EstimatedPositionNetProceeds_();
            EstimatedProceedsList = new EstimatedProceedsList_(this, "EstimatedProceedsList")._EstimatedProceedsList_();
            GetGainAndLossMobileResponse = new GetGainAndLossMobileResponse_(this, "GetGainAndLossMobileResponse")._GetGainAndLossMobileResponse_();
            GetGainAndLossResponse = new GetGainAndLossResponse_(this, "GetGainAndLossResponse")._GetGainAndLossResponse_();
            GetGainAndLossResponseBody = new GetGainAndLossResponseBody_(this, "GetGainAndLossResponseBody")._GetGainAndLossResponseBody_();
            GetGainAndLossResponsePackage = new GetGainAndLossResponsePackage_(this, "GetGainAndLossResponsePackage")._GetGainAndLossResponsePackage_();
            GainAndLoss = new GainAndLoss_(this, "GainAndLoss")._GainAndLoss_();
            VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
            // Both lists start empty and non-null, so sendVRPC can pass them even if setDeviceInfo
            // is never called.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();
            /*</category>*/
        } catch(Throwable e) { throw new VScriptRuntimeException("_GetGainAndLoss_",e); }
        return this;
    }
    /*</category>*/

    /*<category TYPE="MethodImplementation">*/
    public void sendVRPC(String accountNumber, String office, String accountType) {
        try {/*<category TAG="PREPARE">*/
			// reset() comes before every prepare step, and the six prepare calls run in this fixed
			// order before send(); moving send() above them would send the request without these
			// rows.
			reset();
            VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
            GetGainAndLossRequest_.prepareVRPC();
            GetGainAndLossRequestBody.prepareVRPC();
            GetGainAndLossMobileRequest.prepareVRPC();
            GetGainAndLossRequestPackage.prepareVRPC();
            // The three caller values go straight to Account16; apart from the device lists, no
            // other request object receives caller input.
            Account16.prepareVRPC(accountNumber, office, accountType);
            /*</category>*/
            send();
        } catch(Throwable e) { throw new VScriptRuntimeException("sendVRPC",e); }
    }
    /*</category>*/

    public void setDeviceInfo(MutableList headers, MutableList info){
        try{
            // The lists are stored by reference, so later changes the caller makes to the same
            // lists show up in the next sendVRPC.
            this.deviceHeaders = headers;
            this.deviceInfo = info;
        }
        catch(Throwable e) { throw new VScriptRuntimeException("setDeviceInfo",e); }
    }
}
