/*
 * Represents the news-headlines remote call. It owns one input object for each request section,
 * one output object for each reply section, and two device lists. _GetMarketNewsHeadlines_ must
 * run after the constructor to bind the project and create every child, and sendVRPC relies on
 * those children. setDeviceInfo replaces the two lists that sendVRPC later hands to the header
 * object. Each send resets the request, fills the request sections in a fixed order and then
 * sends.
 */
package TelraTra.VRPC.GetMarketNewsHeadlines;

import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesMobileResponse.GetMarketNewsHeadlinesMobileResponse_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponse.GetMarketNewsHeadlinesResponse_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponseBody.GetMarketNewsHeadlinesResponseBody_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.GetMarketNewsHeadlinesResponsePackage.GetMarketNewsHeadlinesResponsePackage_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.Headline.Headline_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.Headlines.Headlines_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.HeadlinesList.HeadlinesList_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesMobileRequest.GetMarketNewsHeadlinesMobileRequest_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequest.GetMarketNewsHeadlinesRequest_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequestBody.GetMarketNewsHeadlinesRequestBody_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Request.GetMarketNewsHeadlinesRequestPackage.GetMarketNewsHeadlinesRequestPackage_;
import TelraTra.VRPC.GetMarketNewsHeadlines.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketNewsHeadlines_
extends VRPCRequest {
    public VRPC_ _VRPC;
    public GetMarketNewsHeadlines_ _this;
    public GetMarketNewsHeadlinesMobileRequest_ GetMarketNewsHeadlinesMobileRequest;
    /**
     * Unlike its siblings, this field's name ends in an underscore. It holds the request-section
     * object, and sendVRPC prepares it right after the header.
     */
    public GetMarketNewsHeadlinesRequest_ GetMarketNewsHeadlinesRequest_;
    public GetMarketNewsHeadlinesRequestBody_ GetMarketNewsHeadlinesRequestBody;
    public GetMarketNewsHeadlinesRequestPackage_ GetMarketNewsHeadlinesRequestPackage;
    public VRPCHeader_ VRPCHeader;
    public GetMarketNewsHeadlinesMobileResponse_ GetMarketNewsHeadlinesMobileResponse;
    public GetMarketNewsHeadlinesResponse_ GetMarketNewsHeadlinesResponse;
    public GetMarketNewsHeadlinesResponseBody_ GetMarketNewsHeadlinesResponseBody;
    public GetMarketNewsHeadlinesResponsePackage_ GetMarketNewsHeadlinesResponsePackage;
    public Headline_ Headline;
    public Headlines_ Headlines;
    public HeadlinesList_ HeadlinesList;
    public VRPCError_ VRPCError;
    /**
     * sendVRPC reads deviceHeaders and deviceInfo as a pair. They start as empty lists until
     * setDeviceInfo replaces them.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;

    public GetMarketNewsHeadlines_(VRPCProject vrpcParent, String vrpcName) {
        super(vrpcParent, vrpcName);
    }

    public GetMarketNewsHeadlines_ _D_GetMarketNewsHeadlines_() {
        return this;
    }

    public GetMarketNewsHeadlines_ _GetMarketNewsHeadlines_() {
        try {
            // Each child is created with this request as its parent and initialized at once
            // through its underscore method, so every child field is set once this returns. Any
            // failure is rethrown as a VScriptRuntimeException naming this method.
            this._VRPC = (VRPC_)this.getProject();
            this.GetMarketNewsHeadlinesMobileRequest = new GetMarketNewsHeadlinesMobileRequest_(this, "GetMarketNewsHeadlinesMobileRequest")._GetMarketNewsHeadlinesMobileRequest_();
            this.GetMarketNewsHeadlinesRequest_ = new GetMarketNewsHeadlinesRequest_(this, "GetMarketNewsHeadlinesRequest")._GetMarketNewsHeadlinesRequest_();
            this.GetMarketNewsHeadlinesRequestBody = new GetMarketNewsHeadlinesRequestBody_(this, "GetMarketNewsHeadlinesRequestBody")._GetMarketNewsHeadlinesRequestBody_();
            this.GetMarketNewsHeadlinesRequestPackage = new GetMarketNewsHeadlinesRequestPackage_(this, "GetMarketNewsHeadlinesRequestPackage")._GetMarketNewsHeadlinesRequestPackage_();
            this.VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
            this.GetMarketNewsHeadlinesMobileResponse = new GetMarketNewsHeadlinesMobileResponse_(this, "GetMarketNewsHeadlinesMobileResponse")._GetMarketNewsHeadlinesMobileResponse_();
            this.GetMarketNewsHeadlinesResponse = new GetMarketNewsHeadlinesResponse_(this, "GetMarketNewsHeadlinesResponse")._GetMarketNewsHeadlinesResponse_();
            this.GetMarketNewsHeadlinesResponseBody = new GetMarketNewsHeadlinesResponseBody_(this, "GetMarketNewsHeadlinesResponseBody")._GetMarketNewsHeadlinesResponseBody_();
            this.GetMarketNewsHeadlinesResponsePackage = new GetMarketNewsHeadlinesResponsePackage_(this, "GetMarketNewsHeadlinesResponsePackage")._GetMarketNewsHeadlinesResponsePackage_();
            this.Headline = new Headline_(this, "Headline")._Headline_();
            this.Headlines = new Headlines_(this, "Headlines")._Headlines_();
            this.HeadlinesList = new HeadlinesList_(this, "HeadlinesList")._HeadlinesList_();
            this.VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
            // Empty lists are created here so that sendVRPC can run before setDeviceInfo without
            // passing null to the header object.
            this.deviceHeaders = new MutableList();
            this.deviceInfo = new MutableList();
            return this;
        }
        catch (Throwable e) {
            throw new VScriptRuntimeException("_GetMarketNewsHeadlines_", e);
        }
    }

    /**
     * startRow and symbol go only to the request package; the header gets the stored device lists,
     * and the other sections take no arguments.
     */
    public void sendVRPC(long startRow, String symbol) {
        try {
            // reset comes first, so every section is prepared on the reset request. send comes
            // last, so the request goes out only after each prepareVRPC call has returned. An
            // exception in any step skips send and is rethrown as a VScriptRuntimeException tagged
            // "sendVRPC".
            this.reset();
            this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
            this.GetMarketNewsHeadlinesRequest_.prepareVRPC();
            this.GetMarketNewsHeadlinesRequestBody.prepareVRPC();
            this.GetMarketNewsHeadlinesMobileRequest.prepareVRPC();
            this.GetMarketNewsHeadlinesRequestPackage.prepareVRPC(startRow, symbol);
            this.send();
        }
        catch (Throwable e) {
            throw new VScriptRuntimeException("sendVRPC", e);
        }
    }

    /**
     * Both lists are kept by reference, not copied. Changes a caller makes to them before the next
     * sendVRPC are therefore seen by that send, and a null argument is stored as given.
     */
    public void setDeviceInfo(MutableList headers, MutableList data) {
        try {
            this.deviceHeaders = headers;
            this.deviceInfo = data;
        }
        catch (Throwable e) {
            throw new VScriptRuntimeException("setDeviceInfo", e);
        }
    }
}
