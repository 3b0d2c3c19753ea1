/*
 * Builds and sends one GetRecurringDeposit remote call, and keeps the objects that hold its
 * request parts and reply data. After construction, _GetRecurringDeposit_ must run once. It
 * creates each request and reply child and two empty device lists. sendVRPC then fills the request
 * children from its arguments and the device lists, and calls the inherited send(). setDeviceInfo
 * swaps in lists supplied by the caller, and all fields are public so other code can read the
 * reply objects directly.
 */
package TelraTra.VRPC.GetRecurringDeposit;

import TelraTra.VRPC.GetRecurringDeposit.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.DetailView.DetailView_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositMobileResponse.GetRecurringDepositMobileResponse_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponse.GetRecurringDepositResponse_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponseBody.GetRecurringDepositResponseBody_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.GetRecurringDepositResponsePackage.GetRecurringDepositResponsePackage_;
import TelraTra.VRPC.GetRecurringDeposit.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetRecurringDeposit.Request.Account16.Account16_;
import TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositMobileRequest.GetRecurringDepositMobileRequest_;
import TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequest.GetRecurringDepositRequest_;
import TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequestBody.GetRecurringDepositRequestBody_;
import TelraTra.VRPC.GetRecurringDeposit.Request.GetRecurringDepositRequestPackage.GetRecurringDepositRequestPackage_;
import TelraTra.VRPC.GetRecurringDeposit.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

//--------------------------------------------------------------------------------------------------------------------------------------------------
//  Name               : GetRecurringDeposit
//  Description        : VRPC request that sends the GetRecurringDeposit message and holds its reply objects
//--------------------------------------------------------------------------------------------------------------------------------------------------
public class GetRecurringDeposit_ extends VRPCRequest {
	public GetRecurringDeposit_ _this;
	/**
	 * Project that owns this request. The initializer sets it by casting getProject(), so it stays
	 * null until _GetRecurringDeposit_ runs.
	 */
	public VRPC_ _VRPC;
	public GetRecurringDepositMobileRequest_ GetRecurringDepositMobileRequest;
	public GetRecurringDepositMobileResponse_ GetRecurringDepositMobileResponse;
	public GetRecurringDepositRequest_ GetRecurringDepositRequest_;
	public GetRecurringDepositResponse_ GetRecurringDepositResponse;
	public GetRecurringDepositRequestBody_ GetRecurringDepositRequestBody;
	public GetRecurringDepositResponseBody_ GetRecurringDepositResponseBody;
	public GetRecurringDepositRequestPackage_ GetRecurringDepositRequestPackage;
	public GetRecurringDepositResponsePackage_ GetRecurringDepositResponsePackage;
	public Account16_ Account16;
	public VRPCHeader_ VRPCHeader;
	/**
	 * Device lists handed to VRPCHeader on each send. The initializer sets both to new empty
	 * lists, and setDeviceInfo replaces them with the caller's references.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	public DetailItem_ DetailItem;
	public DetailList_ DetailList;
	public DetailView_ DetailView;
	public VRPCError_ VRPCError;

	/**
	 * Only passes the parent project and id up; every child field stays null until
	 * _GetRecurringDeposit_ runs.
	 */
	public GetRecurringDeposit_(VRPCProject parentObj, String componentId) {
		super(parentObj, componentId);
	}

	/**
	 * Returns this without creating any child, so all fields stay null after this call.
	 */
	public GetRecurringDeposit_ _D_GetRecurringDeposit_() {

		return this;
	}

	/**
	 * Each child is built with this request as parent and a name equal to its field name, then its
	 * own initializer runs and its result is stored. A failure inside a child, such as its
	 * getRequest() not casting to GetRecurringDeposit_, comes out as a VScriptRuntimeException
	 * named after that child, wrapped again here as "_GetRecurringDeposit_".
	 */
	public GetRecurringDeposit_ _GetRecurringDeposit_() {
		try {
			// A project that is not a VRPC_ throws ClassCastException here, which the catch
			// rethrows as VScriptRuntimeException.
			_VRPC = (VRPC_)getProject();

			GetRecurringDepositMobileRequest = (new GetRecurringDepositMobileRequest_(this, "GetRecurringDepositMobileRequest"))._GetRecurringDepositMobileRequest_();

			GetRecurringDepositRequest_ = (new GetRecurringDepositRequest_(this, "GetRecurringDepositRequest"))._GetRecurringDepositRequest_();

			GetRecurringDepositRequestBody = (new GetRecurringDepositRequestBody_(this, "GetRecurringDepositRequestBody"))._GetRecurringDepositRequestBody_();

			GetRecurringDepositRequestPackage = (new GetRecurringDepositRequestPackage_(this, "GetRecurringDepositRequestPackage"))._GetRecurringDepositRequestPackage_();

			Account16 = (new Account16_(this, "Account16"))._Account16_();

			VRPCHeader = (new VRPCHeader_(this, "VRPCHeader"))._VRPCHeader_();

			DetailItem = (new DetailItem_(this, "DetailItem"))._DetailItem_();

			DetailList = (new DetailList_(this, "DetailList"))._DetailList_();

			DetailView = (new DetailView_(this, "DetailView"))._DetailView_();

			VRPCError = (new VRPCError_(this, "VRPCError"))._VRPCError_();

			// Reply objects are created after all request objects; nothing in this method reads
			// one child from another, so this order is not relied on here.
			GetRecurringDepositMobileResponse = (new GetRecurringDepositMobileResponse_(this, "GetRecurringDepositMobileResponse"))._GetRecurringDepositMobileResponse_();

			GetRecurringDepositResponse = (new GetRecurringDepositResponse_(this, "GetRecurringDepositResponse"))._GetRecurringDepositResponse_();

			GetRecurringDepositResponseBody = (new GetRecurringDepositResponseBody_(this, "GetRecurringDepositResponseBody"))._GetRecurringDepositResponseBody_();

			GetRecurringDepositResponsePackage = (new GetRecurringDepositResponsePackage_(this, "GetRecurringDepositResponsePackage"))._GetRecurringDepositResponsePackage_();


			// These lists are created last, so a setDeviceInfo call made before this initializer
			// is overwritten by empty lists; call setDeviceInfo afterwards.
			deviceHeaders = new MutableList();

			deviceInfo = new MutableList();
			return this;
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("_GetRecurringDeposit_", caught); }
  	}

	//-----------------------------------------------------------------------------------------------------------------------------
	// Method     : sendVRPC
	// Parameters :
	//       name : accountNumber - the account number passed to the Account16 object
	//       name : number - the value passed to the request package
	//-----------------------------------------------------------------------------------------------------------------------------
	public void sendVRPC(String accountNumber, String office, String accountType, String number) {
		try {

			// reset() runs ahead of every prepare step and send(). If _GetRecurringDeposit_ has
			// not run, the first prepareVRPC call below hits a null field, and the
			// NullPointerException leaves as a VScriptRuntimeException named "sendVRPC".
			this.reset();

			// The header receives whatever list references setDeviceInfo or the initializer stored
			// last.
			VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);

			GetRecurringDepositRequest_.prepareVRPC();

			GetRecurringDepositRequestBody.prepareVRPC();

			GetRecurringDepositMobileRequest.prepareVRPC();

			// number goes only to the request package, while accountNumber, office and accountType
			// go only to Account16.
			GetRecurringDepositRequestPackage.prepareVRPC(number);

			Account16.prepareVRPC(accountNumber, office, accountType);


			// Runs only after all six parts are prepared. Any throwable from these steps, checked
			// or not, is rethrown as VScriptRuntimeException named "sendVRPC".
			send();
		}
		catch (Throwable caught) { throw new VScriptRuntimeException("sendVRPC", caught); }
	}

	/**
	 * Keeps the given lists by reference with no copy and no null check, so later changes the
	 * caller makes to them show up in the next sendVRPC.
	 */
	public void setDeviceInfo(MutableList headersIn, MutableList infoIn) {
		try { 

			this.deviceHeaders = headersIn;

			this.deviceInfo = infoIn;


		} catch (Throwable caught) {
			throw new VScriptRuntimeException("setDeviceInfo", caught);
		}
	}
}
