/*
 * Builds and sends a GetHelpCategoryList remote call. _GetHelpCategoryList_ links the call to its
 * parent project and creates each request-side and reply-side data object, bound to this request
 * by name. It also creates two empty device lists. setDeviceInfo can replace those lists before a
 * call. sendVRPC resets the request and fills the header rows from the two lists. It then has the
 * request, body, mobile request and package parts prepare themselves in that order, with only the
 * package part given the user id, and finally sends. The initializer must run before sendVRPC,
 * since sendVRPC uses the child objects it creates.
 */
package TelraTra.VRPC.GetHelpCategoryList;

import TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListMobileResponse.GetHelpCategoryListMobileResponse_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponse.GetHelpCategoryListResponse_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponseBody.GetHelpCategoryListResponseBody_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.GetHelpCategoryListResponsePackage.GetHelpCategoryListResponsePackage_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.HelpCategory.HelpCategory_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.HelpCategoryList.HelpCategoryList_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.HelpFaq.HelpFaq_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.HelpFaqList.HelpFaqList_;
import TelraTra.VRPC.GetHelpCategoryList.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListMobileRequest.GetHelpCategoryListMobileRequest_;
import TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequest.GetHelpCategoryListRequest_;
import TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequestBody.GetHelpCategoryListRequestBody_;
import TelraTra.VRPC.GetHelpCategoryList.Request.GetHelpCategoryListRequestPackage.GetHelpCategoryListRequestPackage_;
import TelraTra.VRPC.GetHelpCategoryList.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryList_ extends VRPCRequest{

	//Link to parent object
	public VRPC_ _VRPC;


	// Pointer to this object
	public GetHelpCategoryList_ _this;


	public GetHelpCategoryList_(VRPCProject project, String dataObjectName){ 
		super(project, dataObjectName);
	}

	public GetHelpCategoryList_ _D_GetHelpCategoryList_(){ 
		return this;
	}
	/**
	 * Every child is built with new followed by its own underscore initializer, so each gets its
	 * parent link and columns before it is stored here. Any failure is wrapped as
	 * VScriptRuntimeException tagged "_GetHelpCategoryList_".
	 */
	public GetHelpCategoryList_ _GetHelpCategoryList_(){

		try {
			// Pointer to Parent Object
			_VRPC = (VRPC_)getProject();

			// Attributes
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			GetHelpCategoryListMobileRequest = new GetHelpCategoryListMobileRequest_(this, "GetHelpCategoryListMobileRequest")._GetHelpCategoryListMobileRequest_();
			GetHelpCategoryListRequest_ = new GetHelpCategoryListRequest_(this, "GetHelpCategoryListRequest")._GetHelpCategoryListRequest_();
			GetHelpCategoryListRequestBody = new GetHelpCategoryListRequestBody_(this, "GetHelpCategoryListRequestBody")._GetHelpCategoryListRequestBody_();
			GetHelpCategoryListRequestPackage = new GetHelpCategoryListRequestPackage_(this, "GetHelpCategoryListRequestPackage")._GetHelpCategoryListRequestPackage_();

			// The reply-side objects are created together with the request-side ones, so all of
			// them exist before sendVRPC runs.
			GetHelpCategoryListMobileResponse = new GetHelpCategoryListMobileResponse_(this, "GetHelpCategoryListMobileResponse")._GetHelpCategoryListMobileResponse_();
			GetHelpCategoryListResponse = new GetHelpCategoryListResponse_(this, "GetHelpCategoryListResponse")._GetHelpCategoryListResponse_();
			GetHelpCategoryListResponseBody = new GetHelpCategoryListResponseBody_(this, "GetHelpCategoryListResponseBody")._GetHelpCategoryListResponseBody_();
			GetHelpCategoryListResponsePackage = new GetHelpCategoryListResponsePackage_(this, "GetHelpCategoryListResponsePackage")._GetHelpCategoryListResponsePackage_();
			HelpCategory = new HelpCategory_(this, "HelpCategory")._HelpCategory_();
			HelpCategoryList = new HelpCategoryList_(this, "HelpCategoryList")._HelpCategoryList_();
			HelpFaq = new HelpFaq_(this, "HelpFaq")._HelpFaq_();
			HelpFaqList = new HelpFaqList_(this, "HelpFaqList")._HelpFaqList_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			
			// These start empty so that sendVRPC has non-null lists to pass even when
			// setDeviceInfo was never called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			
			return this;

		} catch(Throwable t){
			throw new VScriptRuntimeException("_GetHelpCategoryList_", t);
		}
	}

	// Add and Initialize VRPC Request Information
	public void sendVRPC(String userId){
		try
		{
			// The header rows are added first and the package part last; send() runs only after
			// every part is prepared. A failure at any step stops the call before send() and is
			// rethrown tagged "sendVRPC".
			reset();

			// Add VRPCHeader Requests
			VRPCHeader.prepareVRPC(deviceHeaders,deviceInfo);

			// Add GetHelpCategoryListRequest
			GetHelpCategoryListRequest_.prepareVRPC();
			
			// Add GetHelpCategoryListRequestBody
			GetHelpCategoryListRequestBody.prepareVRPC();
			
			// Add GetHelpCategoryListMobileRequest
			GetHelpCategoryListMobileRequest.prepareVRPC();
			
			// Add GetHelpCategoryListRequestPackage
			GetHelpCategoryListRequestPackage.prepareVRPC(userId);


			// Execute VRPC Request
			send();
		}

		catch (Throwable t) 
		{
			throw new VScriptRuntimeException("sendVRPC", t);
		}
	}
	
	public void setDeviceInfo(MutableList headers, MutableList info)
	{
		try
		{
			// Only the references are stored and nothing is copied. Later changes the caller makes
			// to these lists show up in the next sendVRPC.
			deviceHeaders = headers;
			deviceInfo = info;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("setDeviceInfo", t);
		}
	}

	// Links to Child Objects
	public HelpCategoryList_ HelpCategoryList;
	public HelpCategory_ HelpCategory;
	public HelpFaqList_ HelpFaqList;
	public HelpFaq_ HelpFaq;
	public GetHelpCategoryListRequestBody_ GetHelpCategoryListRequestBody;
	public GetHelpCategoryListResponsePackage_ GetHelpCategoryListResponsePackage;
	public GetHelpCategoryListResponseBody_ GetHelpCategoryListResponseBody;
	public GetHelpCategoryListRequest_ GetHelpCategoryListRequest_;
	public GetHelpCategoryListMobileRequest_ GetHelpCategoryListMobileRequest;
	public GetHelpCategoryListRequestPackage_ GetHelpCategoryListRequestPackage;
	public GetHelpCategoryListResponse_ GetHelpCategoryListResponse;
	public GetHelpCategoryListMobileResponse_ GetHelpCategoryListMobileResponse;
	public VRPCHeader_ VRPCHeader;
	/**
	 * These two lists are passed together to VRPCHeader.prepareVRPC on every sendVRPC. The
	 * initializer creates them empty, and setDeviceInfo replaces them as a pair.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	
	public VRPCError_ VRPCError;

}
