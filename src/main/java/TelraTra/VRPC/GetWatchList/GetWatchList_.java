/*
 * Represents the watch list remote call. It owns every request and reply data structure, builds
 * and binds them once, and then fills and sends the request on demand. The initialize method must
 * run first, since it creates the child structures and the two device lists. sendVRPC resets the
 * request, has each request structure add its rows in a fixed order, and sends. setDeviceInfo
 * swaps in the header name and value lists that sendVRPC later passes to the header structure.
 */
package TelraTra.VRPC.GetWatchList;

import com.telrebex.application.toolkit.ui.collections.MutableList;

public class GetWatchList_
       extends com.telrebex.application.toolkit.bl.vrpc.VRPCRequest
{
	/**
	 * Owning project, cast from getProject during initialize.
	 */
	public TelraTra.VRPC.VRPC_ _VRPC;
	public TelraTra.VRPC.GetWatchList.GetWatchList_ _this;
	public TelraTra.VRPC.GetWatchList.Request.VRPCHeader.VRPCHeader_ VRPCHeader;
	public TelraTra.VRPC.GetWatchList.Request.GetWatchListRequest.GetWatchListRequest_ GetWatchListRequest_;
	public TelraTra.VRPC.GetWatchList.Request.GetWatchListMobileRequest.GetWatchListMobileRequest_ GetWatchListMobileRequest;
	public TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestBody.GetWatchListRequestBody_ GetWatchListRequestBody;
	public TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestPackage.GetWatchListRequestPackage_ GetWatchListRequestPackage;
	public TelraTra.VRPC.GetWatchList.Reply.VRPCError.VRPCError_ VRPCError;
	public TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponse.GetWatchListResponse_ GetWatchListResponse;
	public TelraTra.VRPC.GetWatchList.Reply.GetWatchListMobileResponse.GetWatchListMobileResponse_ GetWatchListMobileResponse;
	public TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponseBody.GetWatchListResponseBody_ GetWatchListResponseBody;
	public TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponsePackage.GetWatchListResponsePackage_ GetWatchListResponsePackage;
	public TelraTra.VRPC.GetWatchList.Reply.WatchList.WatchList_ WatchList;
	public TelraTra.VRPC.GetWatchList.Reply.WatchListList.WatchListList_ WatchListList;
	public TelraTra.VRPC.GetWatchList.Reply.WatchListItemList.WatchListItemList_ WatchListItemList;
	public TelraTra.VRPC.GetWatchList.Reply.WatchListItem.WatchListItem_ WatchListItem;
	/**
	 * Header names and matching values for the VRPCHeader rows. They are null until initialize
	 * replaces them with empty lists, and setDeviceInfo replaces them by reference.
	 */
	public com.telrebex.application.toolkit.ui.collections.MutableList deviceHeaders = null;
	public com.telrebex.application.toolkit.ui.collections.MutableList deviceInfo = null;

	public GetWatchList_(com.telrebex.application.toolkit.bl.vrpc.VRPCProject _P_project, String _P_name)
    {
        super(_P_project, _P_name);
    }
    public GetWatchList_ _D_GetWatchList_()
    {
        return this;
    }

	//--- VSSnippet method: initialize
	public GetWatchList_ _GetWatchList_()
	{
		try
		{
			//--- VSSnippet: initialize
			this._VRPC = ((TelraTra.VRPC.VRPC_)getProject());

			// Each child is constructed with this request and its structure name, and its binding
			// method is called at once, so each child field holds a bound object before sendVRPC
			// can use it.
			this.GetWatchListMobileRequest = new TelraTra.VRPC.GetWatchList.Request.GetWatchListMobileRequest.GetWatchListMobileRequest_(this, "GetWatchListMobileRequest")._GetWatchListMobileRequest_();
			this.GetWatchListRequest_ = new TelraTra.VRPC.GetWatchList.Request.GetWatchListRequest.GetWatchListRequest_(this, "GetWatchListRequest")._GetWatchListRequest_();
			this.GetWatchListRequestBody = new TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestBody.GetWatchListRequestBody_(this, "GetWatchListRequestBody")._GetWatchListRequestBody_();
			this.GetWatchListRequestPackage = new TelraTra.VRPC.GetWatchList.Request.GetWatchListRequestPackage.GetWatchListRequestPackage_(this, "GetWatchListRequestPackage")._GetWatchListRequestPackage_();
			this.VRPCHeader = new TelraTra.VRPC.GetWatchList.Request.VRPCHeader.VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			this.GetWatchListMobileResponse = new TelraTra.VRPC.GetWatchList.Reply.GetWatchListMobileResponse.GetWatchListMobileResponse_(this, "GetWatchListMobileResponse")._GetWatchListMobileResponse_();
			this.GetWatchListResponse = new TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponse.GetWatchListResponse_(this, "GetWatchListResponse")._GetWatchListResponse_();
			this.GetWatchListResponseBody = new TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponseBody.GetWatchListResponseBody_(this, "GetWatchListResponseBody")._GetWatchListResponseBody_();
			this.GetWatchListResponsePackage = new TelraTra.VRPC.GetWatchList.Reply.GetWatchListResponsePackage.GetWatchListResponsePackage_(this, "GetWatchListResponsePackage")._GetWatchListResponsePackage_();
			this.VRPCError = new TelraTra.VRPC.GetWatchList.Reply.VRPCError.VRPCError_(this, "VRPCError")._VRPCError_();
			this.WatchList = new TelraTra.VRPC.GetWatchList.Reply.WatchList.WatchList_(this, "WatchList")._WatchList_();
			this.WatchListItem = new TelraTra.VRPC.GetWatchList.Reply.WatchListItem.WatchListItem_(this, "WatchListItem")._WatchListItem_();
			this.WatchListItemList = new TelraTra.VRPC.GetWatchList.Reply.WatchListItemList.WatchListItemList_(this, "WatchListItemList")._WatchListItemList_();
			this.WatchListList = new TelraTra.VRPC.GetWatchList.Reply.WatchListList.WatchListList_(this, "WatchListList")._WatchListList_();
			// Fresh empty lists replace the null defaults, so sendVRPC has lists to pass even
			// without setDeviceInfo. A setDeviceInfo call made before initialize is discarded
			// because these assignments overwrite it.
			this.deviceHeaders = new MutableList();
			this.deviceInfo = new MutableList();
			//--- End VSSnippet
			return this;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("_GetWatchList_", e);
		}
	}
	//--- End VSSnippet

	//--- VSSnippet method: sendVRPC
	public void sendVRPC(String _PS_DPID, String _PS_UserName)
	{
		try
		{
			//--- VSSnippet: createObjects
			this.reset();
			//--- End VSSnippet

			//--- VSSnippet: sendRequest
			this.VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			this.GetWatchListRequest_.prepareVRPC();
			this.GetWatchListRequestBody.prepareVRPC();
			this.GetWatchListMobileRequest.prepareVRPC();
			this.GetWatchListRequestPackage.prepareVRPC(_PS_DPID,_PS_UserName);

			// send is reached only after every prepare step succeeds; any failure before it skips
			// sending and surfaces as a VScriptRuntimeException named sendVRPC.
			this.send();
			//--- End VSSnippet
			return;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("sendVRPC", e);
		}
	}
	//--- End VSSnippet

	//--- VSSnippet method: setDeviceInfo
	public void setDeviceInfo(com.telrebex.application.toolkit.ui.collections.MutableList _PL_deviceHeaders, com.telrebex.application.toolkit.ui.collections.MutableList _PL_deviceInfo)
	{
		try
		{
			// References are stored, not copied, so changes the caller makes to these lists before
			// the next sendVRPC are seen by that call.
			this.deviceHeaders = _PL_deviceHeaders;
			this.deviceInfo = _PL_deviceInfo;
			return;
		}
		catch (Throwable e)
		{
			throw new com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException("setDeviceInfo", e);
		}
	}
	//--- End VSSnippet
}
