/*
 * Wraps one delete-symbol call as a request object: it owns one instance of each request and reply
 * data object and sends the investor id, watch list id and symbol passed to sendVRPC. Creation
 * takes two steps: the constructor only passes project and name to the base class, and
 * _DeleteSymbolFromWatchList_ must then be called to build the children, each given this object as
 * its request. setDeviceInfo swaps the two lists that the header reads at each send. Failures in
 * init, send and setDeviceInfo are rethrown as VScriptRuntimeException tagged with the method
 * name.
 */
package TelraTra.VRPC.DeleteSymbolFromWatchList;

import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.Behavior.Behavior_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListMobileResponse.DeleteSymbolFromWatchListMobileResponse_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponse.DeleteSymbolFromWatchListResponse_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponseBody.DeleteSymbolFromWatchListResponseBody_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.DeleteSymbolFromWatchListResponsePackage.DeleteSymbolFromWatchListResponsePackage_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchList.WatchList_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchListItem.WatchListItem_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchListItemList.WatchListItemList_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Reply.WatchListList.WatchListList_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListMobileRequest.DeleteSymbolFromWatchListMobileRequest_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequest.DeleteSymbolFromWatchListRequest_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequestBody.DeleteSymbolFromWatchListRequestBody_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Request.DeleteSymbolFromWatchListRequestPackage.DeleteSymbolFromWatchListRequestPackage_;
import TelraTra.VRPC.DeleteSymbolFromWatchList.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

public class DeleteSymbolFromWatchList_ extends com.telrebex.application.toolkit.bl.vrpc.VRPCRequest {
	public DeleteSymbolFromWatchList_ _this;
	/**
	 * Owning project, filled in by _DeleteSymbolFromWatchList_ by casting getProject(); a project
	 * that is not a VRPC_ makes that cast fail and the init throws.
	 */
	public VRPC_ _VRPC;
	public Behavior_ Behavior;
	public DeleteSymbolFromWatchListMobileRequest_ DeleteSymbolFromWatchListMobileRequest;
	public DeleteSymbolFromWatchListMobileResponse_ DeleteSymbolFromWatchListMobileResponse;
	public DeleteSymbolFromWatchListRequestBody_ DeleteSymbolFromWatchListRequestBody;
	public DeleteSymbolFromWatchListRequestPackage_ DeleteSymbolFromWatchListRequestPackage;
	public DeleteSymbolFromWatchListRequest_ DeleteSymbolFromWatchListRequest_;
	public DeleteSymbolFromWatchListResponse_ DeleteSymbolFromWatchListResponse;
	public DeleteSymbolFromWatchListResponseBody_ DeleteSymbolFromWatchListResponseBody;
	public DeleteSymbolFromWatchListResponsePackage_ DeleteSymbolFromWatchListResponsePackage;
	public ErrorLevel_ ErrorLevel;
	public ErrorResult_ ErrorResult;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	public WatchList_ WatchList;
	public WatchListItem_ WatchListItem;
	public WatchListItemList_ WatchListItemList;
	public WatchListList_ WatchListList;
	/**
	 * Device lists handed to VRPCHeader.prepareVRPC on every send; init sets both to new empty
	 * lists, and setDeviceInfo replaces them.
	 */
	public com.telrebex.application.toolkit.ui.collections.MutableList deviceHeaders;
	public com.telrebex.application.toolkit.ui.collections.MutableList deviceInfo;

	/**
	 * Leaves every child field null; sendVRPC needs _DeleteSymbolFromWatchList_ to have run first,
	 * or the header step hits a null field and fails.
	 */
	public DeleteSymbolFromWatchList_(com.telrebex.application.toolkit.bl.vrpc.VRPCProject project, java.lang.String name) {
		super (project, name);
	}

	/**
	 * Returns this as is and creates nothing, so the child fields keep whatever values they
	 * already hold.
	 */
	public DeleteSymbolFromWatchList_ _D_DeleteSymbolFromWatchList_ () {
		return this;
	}

	/**
	 * Returns this so the call can be chained on the constructor, the same way the child objects
	 * below are built.
	 */
	public DeleteSymbolFromWatchList_ _DeleteSymbolFromWatchList_ () {
		try{
			_VRPC = (VRPC_)this.getProject();
			// Each child is built with this object as its request and a name matching its class,
			// then its own init runs; that init casts getRequest() back to
			// DeleteSymbolFromWatchList_, so the children must be created with this object and not
			// another request.
			this.DeleteSymbolFromWatchListMobileRequest = (new DeleteSymbolFromWatchListMobileRequest_(this, "DeleteSymbolFromWatchListMobileRequest"))._DeleteSymbolFromWatchListMobileRequest_();
			this.DeleteSymbolFromWatchListRequest_ = (new DeleteSymbolFromWatchListRequest_(this, "DeleteSymbolFromWatchListRequest"))._DeleteSymbolFromWatchListRequest_();
			this.DeleteSymbolFromWatchListRequestBody = (new DeleteSymbolFromWatchListRequestBody_(this, "DeleteSymbolFromWatchListRequestBody"))._DeleteSymbolFromWatchListRequestBody_();
			this.DeleteSymbolFromWatchListRequestPackage = (new DeleteSymbolFromWatchListRequestPackage_(this, "DeleteSymbolFromWatchListRequestPackage"))._DeleteSymbolFromWatchListRequestPackage_();
			this.VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();
			this.DeleteSymbolFromWatchListMobileResponse = (new DeleteSymbolFromWatchListMobileResponse_(this, "DeleteSymbolFromWatchListMobileResponse"))._DeleteSymbolFromWatchListMobileResponse_();
			this.DeleteSymbolFromWatchListResponse = (new DeleteSymbolFromWatchListResponse_(this, "DeleteSymbolFromWatchListResponse"))._DeleteSymbolFromWatchListResponse_();
			this.DeleteSymbolFromWatchListResponseBody = (new DeleteSymbolFromWatchListResponseBody_(this, "DeleteSymbolFromWatchListResponseBody"))._DeleteSymbolFromWatchListResponseBody_();
			this.DeleteSymbolFromWatchListResponsePackage = (new DeleteSymbolFromWatchListResponsePackage_(this, "DeleteSymbolFromWatchListResponsePackage"))._DeleteSymbolFromWatchListResponsePackage_();
			this.VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();
			this.Behavior = (new Behavior_(this, "Behavior"))._Behavior_();
			this.ErrorLevel = (new ErrorLevel_(this, "ErrorLevel"))._ErrorLevel_();
			this.ErrorResult = (new ErrorResult_(this, "ErrorResult"))._ErrorResult_();
			this.WatchList = (new WatchList_(this, "WatchList"))._WatchList_();
			this.WatchListItem = (new WatchListItem_(this, "WatchListItem"))._WatchListItem_();
			this.WatchListItemList = (new WatchListItemList_(this, "WatchListItemList"))._WatchListItemList_();
			this.WatchListList = (new WatchListList_(this, "WatchListList"))._WatchListList_();
			// Default empty lists so a send before any setDeviceInfo call still hands the header
			// non-null lists.
			this.deviceHeaders = new com.telrebex.application.toolkit.ui.collections.MutableList();
			this.deviceInfo = new com.telrebex.application.toolkit.ui.collections.MutableList();
			return this;
		}catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_DeleteSymbolFromWatchList_", e);
		}
	}

	/**
	 * The header is prepared from the device lists before the request parts, and send runs only
	 * after all five prepare steps; an exception in any step stops the send and is rethrown
	 * wrapped.
	 */
	public void sendVRPC(java.lang.String investorId, java.lang.String watchListId, java.lang.String symbol) {
		try{
			this.reset();
			this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
			this.DeleteSymbolFromWatchListRequest_.prepareVRPC();
			this.DeleteSymbolFromWatchListRequestBody.prepareVRPC();
			this.DeleteSymbolFromWatchListMobileRequest.prepareVRPC();
			// Only the package step receives the three arguments; the other parts are prepared
			// without caller data.
			this.DeleteSymbolFromWatchListRequestPackage.prepareVRPC(investorId, watchListId, symbol);
			this.send();
		}catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("sendVRPC", e);
		}
	}

	/**
	 * Both lists are stored by reference, not copied, so later changes to them show in the next
	 * send; null is stored as given.
	 */
	public void setDeviceInfo(com.telrebex.application.toolkit.ui.collections.MutableList headers, com.telrebex.application.toolkit.ui.collections.MutableList info) {
		try{
			this.deviceHeaders = headers;
			this.deviceInfo = info;
		}catch (Throwable e) {
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setDeviceInfo", e);
		}
	}


}
