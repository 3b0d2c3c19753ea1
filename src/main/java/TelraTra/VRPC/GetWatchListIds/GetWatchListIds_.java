/*
 * Builds and sends one GetWatchListIds remote call. The constructor only registers parent and
 * name, then _GetWatchListIds_ creates every request and reply data object as a child of this
 * request. sendVRPC fills the request side and transmits it. The header reads the two device lists
 * held here; the initializer resets them to empty lists, so setDeviceInfo must come after
 * initialization and before sending.
 */
package TelraTra.VRPC.GetWatchListIds;

import TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsMobileResponse.GetWatchListIdsMobileResponse_;
import TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponse.GetWatchListIdsResponse_;
import TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponseBody.GetWatchListIdsResponseBody_;
import TelraTra.VRPC.GetWatchListIds.Reply.GetWatchListIdsResponsePackage.GetWatchListIdsResponsePackage_;
import TelraTra.VRPC.GetWatchListIds.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetWatchListIds.Reply.WatchList.WatchList_;
import TelraTra.VRPC.GetWatchListIds.Reply.WatchListList.WatchListList_;
import TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsMobileRequest.GetWatchListIdsMobileRequest_;
import TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequest.GetWatchListIdsRequest_;
import TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequestBody.GetWatchListIdsRequestBody_;
import TelraTra.VRPC.GetWatchListIds.Request.GetWatchListIdsRequestPackage.GetWatchListIdsRequestPackage_;
import TelraTra.VRPC.GetWatchListIds.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetWatchListIds_ extends VRPCRequest
{
	/* VR Components  */
	public GetWatchListIds_ _this;
	/**
	 * Owning project, cast from getProject() during initialization; null until then.
	 */
	public VRPC_  _VRPC;
	public GetWatchListIdsMobileRequest_ GetWatchListIdsMobileRequest;
	public GetWatchListIdsMobileResponse_ GetWatchListIdsMobileResponse;
	public GetWatchListIdsRequest_ GetWatchListIdsRequest_;
	public GetWatchListIdsRequestBody_ GetWatchListIdsRequestBody;
	public GetWatchListIdsRequestPackage_ GetWatchListIdsRequestPackage;
	public GetWatchListIdsResponse_ GetWatchListIdsResponse;
	public GetWatchListIdsResponseBody_ GetWatchListIdsResponseBody;
	public GetWatchListIdsResponsePackage_ GetWatchListIdsResponsePackage;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	public WatchList_ WatchList;
	public WatchListList_ WatchListList;
	/**
	 * Passed to VRPCHeader on every send and held by reference, so the caller's later edits reach
	 * the next request.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	
public GetWatchListIds_(VRPCProject parent, String name)
{
 	super( parent, name );
}
    public GetWatchListIds_ _D_GetWatchListIds_()
	{
		return this;
	}

	/**
	 * Second-phase initializer that returns this, so it chains as new GetWatchListIds_(p,
	 * n)._GetWatchListIds_(). Calling it again rebuilds all children and drops device lists set
	 * earlier.
	 */
	public GetWatchListIds_ _GetWatchListIds_()
	{
		try
		{
			_VRPC = (VRPC_) this.getProject();
			// Each child takes this request as its parent; the reply children shown cast
			// getRequest() back to GetWatchListIds_ in their own initializers.
			GetWatchListIdsMobileRequest = new GetWatchListIdsMobileRequest_(this, "GetWatchListIdsMobileRequest")._GetWatchListIdsMobileRequest_();
			GetWatchListIdsRequest_ = new GetWatchListIdsRequest_(this, "GetWatchListIdsRequest")._GetWatchListIdsRequest_();
			GetWatchListIdsRequestBody = new GetWatchListIdsRequestBody_(this, "GetWatchListIdsRequestBody")._GetWatchListIdsRequestBody_();
			GetWatchListIdsRequestPackage = new GetWatchListIdsRequestPackage_(this, "GetWatchListIdsRequestPackage")._GetWatchListIdsRequestPackage_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			GetWatchListIdsMobileResponse = new GetWatchListIdsMobileResponse_(this, "GetWatchListIdsMobileResponse")._GetWatchListIdsMobileResponse_();
			GetWatchListIdsResponse = new GetWatchListIdsResponse_(this, "GetWatchListIdsResponse")._GetWatchListIdsResponse_();
			GetWatchListIdsResponseBody = new GetWatchListIdsResponseBody_(this, "GetWatchListIdsResponseBody")._GetWatchListIdsResponseBody_();
			GetWatchListIdsResponsePackage = new GetWatchListIdsResponsePackage_(this, "GetWatchListIdsResponsePackage")._GetWatchListIdsResponsePackage_();
			WatchList = new WatchList_(this, "WatchList")._WatchList_();
			WatchListList = new WatchListList_(this, "WatchListList")._WatchListList_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_GetWatchListIds_",  e);
		}
	}

	/**
	 * Needs _GetWatchListIds_ to have run first; otherwise the first prepare call hits a null
	 * field and the error surfaces wrapped in VScriptRuntimeException.
	 */
	public void sendVRPC(String investorId)
	{
		try
		{
			// reset() runs before any prepare step, so it cannot undo values filled in below.
			reset();
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			GetWatchListIdsRequest_.prepareVRPC();
			GetWatchListIdsRequestBody.prepareVRPC();
			GetWatchListIdsMobileRequest.prepareVRPC();
			// Only the package step receives the investor id.
			GetWatchListIdsRequestPackage.prepareVRPC(investorId);
			// Reached only if all five prepare calls succeed; any exception skips the send.
			this.send();
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("sendVRPC",  e);
		}
	}

	/**
	 * Stores the given lists without copying; null is accepted here and passed on unchanged to
	 * VRPCHeader.prepareVRPC at send time.
	 */
	public void setDeviceInfo(MutableList deviceHeaders, MutableList deviceInfo)
	{
		try
		{
			this.deviceHeaders = deviceHeaders;
			this.deviceInfo = deviceInfo;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("setDeviceInfo",  e);
		}
	}

}
