/*
 * Builds and sends the delete-watch-list request. The initializer casts the project to VRPC_ and
 * starts with two empty device lists. It creates each request part (header, request, body, mobile
 * request, package) and each reply part (mobile response, response, body, package and three error
 * objects) under its alias. sendVRPC resets the request, has the request parts prepare their rows
 * in a fixed order, then calls send(). setDeviceInfo replaces the device lists the header part
 * uses on later sends. The initializer must run before sendVRPC, since every part field is null
 * until then.
 */
package TelraTra.VRPC.DeleteWatchList;

import TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListMobileResponse.DeleteWatchListMobileResponse_;
import TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponse.DeleteWatchListResponse_;
import TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponseBody.DeleteWatchListResponseBody_;
import TelraTra.VRPC.DeleteWatchList.Reply.DeleteWatchListResponsePackage.DeleteWatchListResponsePackage_;
import TelraTra.VRPC.DeleteWatchList.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.DeleteWatchList.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.DeleteWatchList.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListMobileRequest.DeleteWatchListMobileRequest_;
import TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequest.DeleteWatchListRequest_;
import TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequestBody.DeleteWatchListRequestBody_;
import TelraTra.VRPC.DeleteWatchList.Request.DeleteWatchListRequestPackage.DeleteWatchListRequestPackage_;
import TelraTra.VRPC.DeleteWatchList.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class DeleteWatchList_ extends VRPCRequest {

    /**
     * Project this request belongs to, loaded by the initializer through a cast of getProject().
     */
    public VRPC_ _VRPC;
    public DeleteWatchList_ _this;
    public DeleteWatchListMobileRequest_ DeleteWatchListMobileRequest;
    public DeleteWatchListRequest_ DeleteWatchListRequest_;
    public DeleteWatchListRequestBody_ DeleteWatchListRequestBody;
    public DeleteWatchListRequestPackage_ DeleteWatchListRequestPackage;
    /**
     * Reply parts are created by the initializer but are not touched by sendVRPC.
     */
    public DeleteWatchListMobileResponse_ DeleteWatchListMobileResponse;
    public DeleteWatchListResponse_ DeleteWatchListResponse;
    public DeleteWatchListResponseBody_ DeleteWatchListResponseBody;
    public DeleteWatchListResponsePackage_ DeleteWatchListResponsePackage;
    public VRPCHeader_ VRPCHeader;
    public VRPCError_ VRPCError;
    public ErrorLevel_ ErrorLevel;
    public ErrorResult_ ErrorResult;

    /**
     * Header names and the matching values, passed by position to VRPCHeader.prepareVRPC on each
     * send.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;


    public DeleteWatchList_(VRPCProject project, String alias) {
        super(project, alias);
    }
//##############################DEFINE STRUCTURES#################################//

    public DeleteWatchList_ _D_DeleteWatchList_() {
        return this;
    }

    public DeleteWatchList_ _DeleteWatchList_() {
        try {
//Load References
            _VRPC = (VRPC_) getProject();

//Initialize Elements
            DeleteWatchListMobileRequest = new DeleteWatchListMobileRequest_(this, "DeleteWatchListMobileRequest")._DeleteWatchListMobileRequest_();
            DeleteWatchListRequest_ = new DeleteWatchListRequest_(this, "DeleteWatchListRequest")._DeleteWatchListRequest_();
            DeleteWatchListRequestBody = new DeleteWatchListRequestBody_(this, "DeleteWatchListRequestBody")._DeleteWatchListRequestBody_();
            DeleteWatchListRequestPackage = new DeleteWatchListRequestPackage_(this, "DeleteWatchListRequestPackage")._DeleteWatchListRequestPackage_();
            VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
            DeleteWatchListMobileResponse = new DeleteWatchListMobileResponse_(this, "DeleteWatchListMobileResponse")._DeleteWatchListMobileResponse_();
            DeleteWatchListResponse = new DeleteWatchListResponse_(this, "DeleteWatchListResponse")._DeleteWatchListResponse_();
            DeleteWatchListResponseBody = new DeleteWatchListResponseBody_(this, "DeleteWatchListResponseBody")._DeleteWatchListResponseBody_();
            DeleteWatchListResponsePackage = new DeleteWatchListResponsePackage_(this, "DeleteWatchListResponsePackage")._DeleteWatchListResponsePackage_();
            VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
            ErrorLevel = new ErrorLevel_(this, "ErrorLevel")._ErrorLevel_();
            ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();

            // Starting empty lets sendVRPC pass non-null lists to the header part even if
            // setDeviceInfo was never called.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();

            return this;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("_DeleteWatchList_", t);
        }
    }
//######################################## SEND VRPC #######################################################

    public void sendVRPC(String investorId, String watchListId) {
        try {
            // reset() comes before any part prepares rows, and send() runs only after all five
            // request parts are prepared. investorId and watchListId reach only the package part,
            // while the header part uses the stored device lists.
            reset();

            this.VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);

            this.DeleteWatchListRequest_.prepareVRPC();

            this.DeleteWatchListRequestBody.prepareVRPC();

            this.DeleteWatchListMobileRequest.prepareVRPC();

            this.DeleteWatchListRequestPackage.prepareVRPC(investorId, watchListId);

            send();
        } catch (Throwable t) {
            throw new VScriptRuntimeException("sendVRPC", t);
        }
    }


//########################END OF VRPC SEND###############################################

    public void setDeviceInfo(MutableList deviceHeaders, MutableList deviceInfo) {
        try {
            // Stores the caller's list references rather than copies, so later changes the caller
            // makes to these lists are seen by the next sendVRPC.
            this.deviceHeaders = deviceHeaders;
            this.deviceInfo = deviceInfo;
        } catch (Throwable t) {
            throw new VScriptRuntimeException("setDeviceInfo", t);
        }
    }
}
