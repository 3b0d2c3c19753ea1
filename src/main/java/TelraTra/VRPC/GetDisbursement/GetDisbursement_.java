/*
 * Builds and sends one disbursement request through the VRPC toolkit. After construction,
 * _GetDisbursement_ must run once: it casts the project to VRPC_, creates every request and reply
 * data object with this request as parent, and starts with empty device lists. setDeviceInfo may
 * then swap in caller-owned lists. sendVRPC reads those lists at call time, prepares only the
 * request-side objects and calls send().
 */
package TelraTra.VRPC.GetDisbursement;

import TelraTra.VRPC.GetDisbursement.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetDisbursement.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetDisbursement.Reply.DetailView.DetailView_;
import TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementMobileResponse.GetDisbursementMobileResponse_;
import TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponse.GetDisbursementResponse_;
import TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponseBody.GetDisbursementResponseBody_;
import TelraTra.VRPC.GetDisbursement.Reply.GetDisbursementResponsePackage.GetDisbursementResponsePackage_;
import TelraTra.VRPC.GetDisbursement.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetDisbursement.Request.Account16.Account16_;
import TelraTra.VRPC.GetDisbursement.Request.GetDisbursementMobileRequest.GetDisbursementMobileRequest_;
import TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequest.GetDisbursementRequest_;
import TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequestBody.GetDisbursementRequestBody_;
import TelraTra.VRPC.GetDisbursement.Request.GetDisbursementRequestPackage.GetDisbursementRequestPackage_;
import TelraTra.VRPC.GetDisbursement.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetDisbursement_ extends VRPCRequest
{	
	// Declaration of classes
	public Account16_ Account16;
	public DetailItem_ DetailItem;
	public DetailList_ DetailList;
	public DetailView_ DetailView;
	public GetDisbursementMobileRequest_ GetDisbursementMobileRequest;
	public GetDisbursementMobileResponse_ GetDisbursementMobileResponse;
	public GetDisbursementRequestBody_ GetDisbursementRequestBody;
	public GetDisbursementRequestPackage_ GetDisbursementRequestPackage;
	/**
	 * This field has the same name as its type, so in sendVRPC the expression
	 * GetDisbursementRequest_.prepareVRPC() resolves to this field, because Java prefers a
	 * variable over a type when a simple name could be either.
	 */
	public GetDisbursementRequest_ GetDisbursementRequest_;
	public GetDisbursementResponse_ GetDisbursementResponse;
	public GetDisbursementResponseBody_ GetDisbursementResponseBody;
	public GetDisbursementResponsePackage_ GetDisbursementResponsePackage;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	public VRPC_ _VRPC;
	public GetDisbursement_ _this;

		
	// Runtime variables
	public com.telrebex.application.toolkit.ui.collections.MutableList deviceHeaders, deviceInfo;	
	
	/**
	 * Only hands the project and name to VRPCRequest; every field stays null until
	 * _GetDisbursement_ is called.
	 */
	public GetDisbursement_ (VRPCProject thisProject, String vrpcName)
	{
		super (thisProject, vrpcName);
	}
	
	public GetDisbursement_ _D_GetDisbursement_ ()
	{
		return this;
	}
	
	public GetDisbursement_ _GetDisbursement_ ()
	{
		try {
			// If the project is not a VRPC_, the ClassCastException is rethrown below as a
			// VScriptRuntimeException.
			_VRPC = (VRPC_)(getProject());
			
			// Child classes
			GetDisbursementMobileRequest = (new GetDisbursementMobileRequest_(this, "GetDisbursementMobileRequest"))._GetDisbursementMobileRequest_();
			GetDisbursementRequest_ = (new GetDisbursementRequest_(this, "GetDisbursementRequest"))._GetDisbursementRequest_();
			GetDisbursementRequestBody = (new GetDisbursementRequestBody_(this, "GetDisbursementRequestBody"))._GetDisbursementRequestBody_();
			GetDisbursementRequestPackage = (new GetDisbursementRequestPackage_(this, "GetDisbursementRequestPackage"))._GetDisbursementRequestPackage_();
			VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();
			Account16 = (new Account16_(this, "Account16"))._Account16_();
			GetDisbursementMobileResponse = (new GetDisbursementMobileResponse_(this, "GetDisbursementMobileResponse"))._GetDisbursementMobileResponse_();
			GetDisbursementResponse = (new GetDisbursementResponse_(this, "GetDisbursementResponse"))._GetDisbursementResponse_();
			GetDisbursementResponseBody = (new GetDisbursementResponseBody_(this, "GetDisbursementResponseBody"))._GetDisbursementResponseBody_();
			GetDisbursementResponsePackage = (new GetDisbursementResponsePackage_(this, "GetDisbursementResponsePackage"))._GetDisbursementResponsePackage_();
			DetailItem = (new DetailItem_(this, "DetailItem"))._DetailItem_();
			DetailList = (new DetailList_(this, "DetailList"))._DetailList_();
			DetailView = (new DetailView_(this, "DetailView"))._DetailView_();
			VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();
			
			// Variable declaration
			deviceHeaders = new com.telrebex.application.toolkit.ui.collections.MutableList();
			deviceInfo = new com.telrebex.application.toolkit.ui.collections.MutableList();
			// End Variable declaration
			
		} catch (Throwable v) {
			throw new VScriptRuntimeException("_GetDisbursement_", v);
		}
		return this;
	}

	// VRPC Wrapper
	public void sendVRPC (String accountNumber, String office, String accountType, String number, boolean isInstant)
	{
		try {
			// The order is fixed: reset() first, then the header and request objects are prepared,
			// then send(). Calling sendVRPC before _GetDisbursement_ fails on the null VRPCHeader
			// and is rethrown as VScriptRuntimeException.
			reset();
			
			// VRPC classes
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			GetDisbursementRequest_.prepareVRPC();
			GetDisbursementRequestBody.prepareVRPC();
			GetDisbursementMobileRequest.prepareVRPC();
			// The primitive isInstant is converted through Platform.createBoolean before being
			// passed along with the package number.
			GetDisbursementRequestPackage.prepareVRPC(number, com.telrebex.common.toolkit.platform.Platform.createBoolean(isInstant));
			Account16.prepareVRPC(accountNumber, office, accountType);
					
			send();
		} catch (Throwable v) {
			throw new VScriptRuntimeException("sendVRPC", v);
		}
	}

	/**
	 * Stores the given list references as they are, with no copy or null check. Later changes to
	 * those lists, or a null passed here, reach VRPCHeader.prepareVRPC on the next sendVRPC.
	 */
	public void setDeviceInfo (com.telrebex.application.toolkit.ui.collections.MutableList headers,
								com.telrebex.application.toolkit.ui.collections.MutableList info)
	{
		try {
			deviceHeaders = headers;
			deviceInfo = info;
		} catch (Throwable v) {
			throw new VScriptRuntimeException("setDeviceInfo", v);
		}
	}

}
