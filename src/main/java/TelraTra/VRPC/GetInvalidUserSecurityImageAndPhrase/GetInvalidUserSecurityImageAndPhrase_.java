/*
 * Defines one remote call that gathers device headers and an id-keyed request package and then
 * sends them. The init method binds the owning project and builds each request part, the header
 * part and each reply part, with this object as their request. It also starts both device lists
 * empty. setDeviceInfo may replace those lists before sendVRPC runs; sendVRPC resets the call, has
 * the header and each request part prepare their data, passes the id to the package part, and
 * sends. Each method rethrows any failure as a VScriptRuntimeException labelled with its own name.
 */
package TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase;

import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseMobileResponse.GetInvalidUserSecurityImageAndPhraseMobileResponse_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponse.GetInvalidUserSecurityImageAndPhraseResponse_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponseBody.GetInvalidUserSecurityImageAndPhraseResponseBody_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.GetInvalidUserSecurityImageAndPhraseResponsePackage.GetInvalidUserSecurityImageAndPhraseResponsePackage_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseMobileRequest.GetInvalidUserSecurityImageAndPhraseMobileRequest_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequest.GetInvalidUserSecurityImageAndPhraseRequest_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequestBody.GetInvalidUserSecurityImageAndPhraseRequestBody_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.GetInvalidUserSecurityImageAndPhraseRequestPackage.GetInvalidUserSecurityImageAndPhraseRequestPackage_;
import TelraTra.VRPC.GetInvalidUserSecurityImageAndPhrase.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvalidUserSecurityImageAndPhrase_ extends VRPCRequest {

	public VRPC_ _VRPC;
	public GetInvalidUserSecurityImageAndPhrase_ _this;
	/**
	 * Header list for the call, paired by position with deviceInfo; both are empty lists after
	 * init unless setDeviceInfo swaps them.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	public GetInvalidUserSecurityImageAndPhraseMobileRequest_ GetInvalidUserSecurityImageAndPhraseMobileRequest;
	public GetInvalidUserSecurityImageAndPhraseRequest_ GetInvalidUserSecurityImageAndPhraseRequest_;
	public GetInvalidUserSecurityImageAndPhraseRequestBody_ GetInvalidUserSecurityImageAndPhraseRequestBody;
	public GetInvalidUserSecurityImageAndPhraseRequestPackage_ GetInvalidUserSecurityImageAndPhraseRequestPackage;
	public VRPCHeader_ VRPCHeader;  
	public GetInvalidUserSecurityImageAndPhraseMobileResponse_ GetInvalidUserSecurityImageAndPhraseMobileResponse;
	public GetInvalidUserSecurityImageAndPhraseResponse_ GetInvalidUserSecurityImageAndPhraseResponse;
	public GetInvalidUserSecurityImageAndPhraseResponseBody_ GetInvalidUserSecurityImageAndPhraseResponseBody;
	public GetInvalidUserSecurityImageAndPhraseResponsePackage_ GetInvalidUserSecurityImageAndPhraseResponsePackage;
	public VRPCError_ VRPCError;

	/**
	 * Returns this object without building any of its parts.
	 */
	public GetInvalidUserSecurityImageAndPhrase_ _D_GetInvalidUserSecurityImageAndPhrase_ ( ) {
		return ( this );
	}

	/**
	 * The constructor only passes the project and name to the superclass, so every part field
	 * stays null until this runs. Each part is built the same way: its constructor, then its own
	 * init method. If getProject() is not a VRPC_, the cast fails and comes back as a
	 * VScriptRuntimeException labelled with this method's name.
	 */
	public GetInvalidUserSecurityImageAndPhrase_ _GetInvalidUserSecurityImageAndPhrase_ ( ) {
		try {
			_VRPC = (VRPC_)getProject();
			GetInvalidUserSecurityImageAndPhraseMobileRequest = new GetInvalidUserSecurityImageAndPhraseMobileRequest_ (this, "GetInvalidUserSecurityImageAndPhraseMobileRequest" )._GetInvalidUserSecurityImageAndPhraseMobileRequest_();
			GetInvalidUserSecurityImageAndPhraseRequest_ = new GetInvalidUserSecurityImageAndPhraseRequest_ (this, "GetInvalidUserSecurityImageAndPhraseRequest" )._GetInvalidUserSecurityImageAndPhraseRequest_();
			GetInvalidUserSecurityImageAndPhraseRequestBody = new GetInvalidUserSecurityImageAndPhraseRequestBody_ (this, "GetInvalidUserSecurityImageAndPhraseRequestBody" )._GetInvalidUserSecurityImageAndPhraseRequestBody_();
			GetInvalidUserSecurityImageAndPhraseRequestPackage = new GetInvalidUserSecurityImageAndPhraseRequestPackage_ (this, "GetInvalidUserSecurityImageAndPhraseRequestPackage" )._GetInvalidUserSecurityImageAndPhraseRequestPackage_();
		    VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();  
			GetInvalidUserSecurityImageAndPhraseMobileResponse = new GetInvalidUserSecurityImageAndPhraseMobileResponse_ (this, "GetInvalidUserSecurityImageAndPhraseMobileResponse" )._GetInvalidUserSecurityImageAndPhraseMobileResponse_();
			GetInvalidUserSecurityImageAndPhraseResponse = new GetInvalidUserSecurityImageAndPhraseResponse_ (this, "GetInvalidUserSecurityImageAndPhraseResponse" )._GetInvalidUserSecurityImageAndPhraseResponse_();
			GetInvalidUserSecurityImageAndPhraseResponseBody = new GetInvalidUserSecurityImageAndPhraseResponseBody_ (this, "GetInvalidUserSecurityImageAndPhraseResponseBody" )._GetInvalidUserSecurityImageAndPhraseResponseBody_();
			GetInvalidUserSecurityImageAndPhraseResponsePackage = new GetInvalidUserSecurityImageAndPhraseResponsePackage_ (this, "GetInvalidUserSecurityImageAndPhraseResponsePackage" )._GetInvalidUserSecurityImageAndPhraseResponsePackage_();
			VRPCError = new VRPCError_ (this, "VRPCError" )._VRPCError_();
			
			// Both lists start empty here, so the header step never gets null lists when
			// setDeviceInfo has not been called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();

			return ( this );
		} catch ( Throwable e ) {
			throw new VScriptRuntimeException ( "_GetInvalidUserSecurityImageAndPhrase_", e );
		}
	}

	public GetInvalidUserSecurityImageAndPhrase_ ( VRPCProject project, String fName ) {
		super( project, fName );
	}
	
	/**
	 * Only the request package receives the id; the header gets the current device lists, and the
	 * other request parts take no arguments.
	 */
	public void sendVRPC(String id) {
		try {
			// reset() is called before any prepareVRPC step, and send() only after all five
			// prepareVRPC calls return, so these steps keep this order.
			reset();
			
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			GetInvalidUserSecurityImageAndPhraseRequest_.prepareVRPC();
			GetInvalidUserSecurityImageAndPhraseRequestBody.prepareVRPC();
			GetInvalidUserSecurityImageAndPhraseMobileRequest.prepareVRPC();
			GetInvalidUserSecurityImageAndPhraseRequestPackage.prepareVRPC(id);
		
			send();
		} catch (Throwable e) {
			throw new VScriptRuntimeException ("sendVRPC", e);
		}
	}
	
	/**
	 * Stores the two list references as given, so later changes the caller makes to them show up
	 * in the next sendVRPC. mainList becomes deviceHeaders and valueList becomes deviceInfo, which
	 * sendVRPC hands to the header part in that order.
	 */
	public void setDeviceInfo(MutableList mainList, MutableList valueList){
		try {
			deviceHeaders = mainList;
			deviceInfo = valueList;
		} catch (Throwable e) {
			throw new VScriptRuntimeException ( "setDeviceInfo", e );
		}	
	}
	
}
