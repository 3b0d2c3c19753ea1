/*
 * Builds and sends one AddSymbolToWatchList remote call as a VRPCRequest subclass. After
 * construction, _AddSymbolToWatchList_ must run first: it fetches the owning VRPC_ project,
 * creates every request and reply part with this request as the parent, and starts both device
 * lists empty. setDeviceInfo may then swap in the caller's device lists. sendVRPC resets the
 * request, prepares the header with those lists, prepares the other request parts in a fixed
 * order, hands the three IDs to the package part, and sends. Any failure in a method is rethrown
 * as a VScriptRuntimeException tagged with that method's name.
 */
package TelraTra.VRPC.AddSymbolToWatchList;

import TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListMobileResponse.AddSymbolToWatchListMobileResponse_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponse.AddSymbolToWatchListResponse_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponseBody.AddSymbolToWatchListResponseBody_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.AddSymbolToWatchListResponsePackage.AddSymbolToWatchListResponsePackage_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.Behavior.Behavior_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchList.WatchList_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListItem.WatchListItem_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListItemList.WatchListItemList_;
import TelraTra.VRPC.AddSymbolToWatchList.Reply.WatchListList.WatchListList_;
import TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListMobileRequest.AddSymbolToWatchListMobileRequest_;
import TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequest.AddSymbolToWatchListRequest_;
import TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequestBody.AddSymbolToWatchListRequestBody_;
import TelraTra.VRPC.AddSymbolToWatchList.Request.AddSymbolToWatchListRequestPackage.AddSymbolToWatchListRequestPackage_;
import TelraTra.VRPC.AddSymbolToWatchList.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class AddSymbolToWatchList_ extends VRPCRequest
{
	/**
	 * Owning project, set by casting getProject() in _AddSymbolToWatchList_; null until that runs.
	 * If the project is not a VRPC_, the cast fails and the error is wrapped.
	 */
	public VRPC_ _VRPC;
	/**
	 * Request-side parts that sendVRPC prepares; if _AddSymbolToWatchList_ has not created them,
	 * sendVRPC fails with a wrapped NullPointerException.
	 */
	public AddSymbolToWatchListMobileRequest_ AddSymbolToWatchListMobileRequest;
	public AddSymbolToWatchListRequest_ AddSymbolToWatchListRequest_;
	public AddSymbolToWatchListRequestBody_ AddSymbolToWatchListRequestBody;
	public AddSymbolToWatchListRequestPackage_ AddSymbolToWatchListRequestPackage;
	public VRPCHeader_ VRPCHeader;
	/**
	 * Reply-side parts, also created in _AddSymbolToWatchList_; no method in this class reads them
	 * after that.
	 */
	public AddSymbolToWatchListMobileResponse_ AddSymbolToWatchListMobileResponse;
	public AddSymbolToWatchListResponse_ AddSymbolToWatchListResponse;
	public AddSymbolToWatchListResponseBody_ AddSymbolToWatchListResponseBody;
	public AddSymbolToWatchListResponsePackage_ AddSymbolToWatchListResponsePackage;
	public Behavior_ Behavior;
	public ErrorLevel_ ErrorLevel;
	public ErrorResult_ ErrorResult;
	public VRPCError_ VRPCError;
	public WatchList_ WatchList;
	public WatchListItem_ WatchListItem;
	public WatchListItemList_ WatchListItemList;
	public WatchListList_ WatchListList;
	/**
	 * Lists handed to VRPCHeader.prepareVRPC on every send; setDeviceInfo replaces them by
	 * reference rather than copying them.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;

	public AddSymbolToWatchList_(VRPCProject _project, String _name)
	{
		super(_project, _name);
	}

	/**
	 * Returns this without creating any part, so every field stays null.
	 */
	public AddSymbolToWatchList_ _D_AddSymbolToWatchList_()
	{
		return this;
	}

	/**
	 * Each part's own init method runs right after its constructor, and reply parts cast
	 * getRequest() back to AddSymbolToWatchList_ in that init, so they depend on this being passed
	 * as their parent. Calling this after setDeviceInfo discards the caller's lists, because the
	 * last two assignments replace them with fresh empty ones.
	 */
	public AddSymbolToWatchList_ _AddSymbolToWatchList_()
	{
		try
		{
			_VRPC = (VRPC_)getProject();
			AddSymbolToWatchListMobileRequest = new AddSymbolToWatchListMobileRequest_(this, "AddSymbolToWatchListMobileRequest")._AddSymbolToWatchListMobileRequest_();
			AddSymbolToWatchListRequest_ = new AddSymbolToWatchListRequest_(this, "AddSymbolToWatchListRequest")._AddSymbolToWatchListRequest_();
			AddSymbolToWatchListRequestBody = new AddSymbolToWatchListRequestBody_(this, "AddSymbolToWatchListRequestBody")._AddSymbolToWatchListRequestBody_();
			AddSymbolToWatchListRequestPackage = new AddSymbolToWatchListRequestPackage_(this, "AddSymbolToWatchListRequestPackage")._AddSymbolToWatchListRequestPackage_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			AddSymbolToWatchListMobileResponse = new AddSymbolToWatchListMobileResponse_(this, "AddSymbolToWatchListMobileResponse")._AddSymbolToWatchListMobileResponse_();
			AddSymbolToWatchListResponse = new AddSymbolToWatchListResponse_(this, "AddSymbolToWatchListResponse")._AddSymbolToWatchListResponse_();
			AddSymbolToWatchListResponseBody = new AddSymbolToWatchListResponseBody_(this, "AddSymbolToWatchListResponseBody")._AddSymbolToWatchListResponseBody_();
			AddSymbolToWatchListResponsePackage = new AddSymbolToWatchListResponsePackage_(this, "AddSymbolToWatchListResponsePackage")._AddSymbolToWatchListResponsePackage_();
			Behavior = new Behavior_(this, "Behavior")._Behavior_();
			ErrorLevel = new ErrorLevel_(this, "ErrorLevel")._ErrorLevel_();
			ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			WatchList = new WatchList_(this, "WatchList")._WatchList_();
			WatchListItem = new WatchListItem_(this, "WatchListItem")._WatchListItem_();
			WatchListItemList = new WatchListItemList_(this, "WatchListItemList")._WatchListItemList_();
			WatchListList = new WatchListList_(this, "WatchListList")._WatchListList_();
			// Both device lists start empty, so sendVRPC has non-null lists to pass even if
			// setDeviceInfo is never called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
		}
		catch(Throwable _t)
		{
			// Any failure, including one inside a part's init, surfaces as a
			// VScriptRuntimeException named after this method, with the cause attached.
			throw new VScriptRuntimeException("_AddSymbolToWatchList_", _t);
		}
		return this;
	}

	/**
	 * Only the package part receives the caller's arguments; the header gets the current device
	 * lists, and the other parts are prepared without arguments. reset() runs before any prepare
	 * step, and send() runs only after all five prepare calls have completed.
	 */
	public void sendVRPC(String _investorID, String _watchListID, String _symbolID)
	{
		try
		{
			reset();
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo); // Device information from the calling application
			AddSymbolToWatchListRequest_.prepareVRPC();
			AddSymbolToWatchListRequestBody.prepareVRPC();
			AddSymbolToWatchListMobileRequest.prepareVRPC();
			AddSymbolToWatchListRequestPackage.prepareVRPC(_investorID, _watchListID, _symbolID);
			send();
		}
		catch(Throwable _t)
		{
			throw new VScriptRuntimeException("sendVRPC", _t);
		}
	}

	/**
	 * Stores the given references as they are, so the caller's later changes to those lists show
	 * up at the next sendVRPC. Nulls are accepted here and only reach VRPCHeader.prepareVRPC at
	 * send time. This must be called after _AddSymbolToWatchList_, which overwrites both fields.
	 */
	public void setDeviceInfo(MutableList _deviceHeaders, MutableList _deviceInfo)
	{
		try
		{ // Sets the device header and device info lists.
			deviceHeaders = _deviceHeaders;
			deviceInfo = _deviceInfo;
		}
		catch(Throwable _t)
		{
			throw new VScriptRuntimeException("setDeviceInfo", _t);
		}
	}
}
