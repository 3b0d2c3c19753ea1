/*
 * Represents one remote call that renames a watch list. It owns every request and reply data
 * object of the call and drives the send. After construction, _UpdateWatchListName_ must run once
 * to build all the data objects and two empty device lists. Callers may swap in device header
 * names and values with setDeviceInfo, then call sendVRPC, which resets, fills each request object
 * in a fixed order and sends. Reply objects such as ErrorLevel and Behavior are built at the same
 * time, each bound back to this request.
 */
package TelraTra.VRPC.UpdateWatchListName;

import TelraTra.VRPC.UpdateWatchListName.Reply.Behavior.Behavior_;
import TelraTra.VRPC.UpdateWatchListName.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.UpdateWatchListName.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameMobileResponse.UpdateWatchListNameMobileResponse_;
import TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponse.UpdateWatchListNameResponse_;
import TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponseBody.UpdateWatchListNameResponseBody_;
import TelraTra.VRPC.UpdateWatchListName.Reply.UpdateWatchListNameResponsePackage.UpdateWatchListNameResponsePackage_;
import TelraTra.VRPC.UpdateWatchListName.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameMobileRequest.UpdateWatchListNameMobileRequest_;
import TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequest.UpdateWatchListNameRequest_;
import TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequestBody.UpdateWatchListNameRequestBody_;
import TelraTra.VRPC.UpdateWatchListName.Request.UpdateWatchListNameRequestPackage.UpdateWatchListNameRequestPackage_;
import TelraTra.VRPC.UpdateWatchListName.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class UpdateWatchListName_ 
extends  VRPCRequest {
	public UpdateWatchListName_ _this;
	public VRPC_ _VRPC;


	public UpdateWatchListNameMobileRequest_ UpdateWatchListNameMobileRequest;
	public UpdateWatchListNameMobileResponse_ UpdateWatchListNameMobileResponse;


	public UpdateWatchListNameRequestBody_ UpdateWatchListNameRequestBody;
	public UpdateWatchListNameResponseBody_ UpdateWatchListNameResponseBody;


	public UpdateWatchListNameRequestPackage_ UpdateWatchListNameRequestPackage;
	public UpdateWatchListNameResponsePackage_ UpdateWatchListNameResponsePackage;


	public VRPCHeader_ VRPCHeader;
	public VRPCError_ VRPCError;
	public ErrorLevel_ ErrorLevel;
	public ErrorResult_ ErrorResult;
	public Behavior_ Behavior;


	public UpdateWatchListNameRequest_ UpdateWatchListNameRequest_;
	public UpdateWatchListNameResponse_ UpdateWatchListNameResponse;
	
	/**
	 * Parallel lists handed to VRPCHeader.prepareVRPC on each send; index i of deviceHeaders pairs
	 * with index i of deviceInfo.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	
	public UpdateWatchListName_(
		VRPCProject project,
		String name) {
		super(project, name);
	}
	
	public UpdateWatchListName_ _D_UpdateWatchListName_() {
		return this;
	}
	
	public UpdateWatchListName_ _UpdateWatchListName_() {
		
		try {
			// The project must be a VRPC_. Otherwise the cast fails, the setup is rethrown as a
			// VScriptRuntimeException, and every field after this line stays null.
			_VRPC = (VRPC_) this.getProject();
			UpdateWatchListNameMobileRequest = new UpdateWatchListNameMobileRequest_(this, "UpdateWatchListNameMobileRequest")._UpdateWatchListNameMobileRequest_();
			UpdateWatchListNameRequest_ = new UpdateWatchListNameRequest_(this, "UpdateWatchListNameRequest")._UpdateWatchListNameRequest_();
			UpdateWatchListNameRequestBody = new UpdateWatchListNameRequestBody_(this, "UpdateWatchListNameRequestBody")._UpdateWatchListNameRequestBody_();
			UpdateWatchListNameRequestPackage = new UpdateWatchListNameRequestPackage_(this, "UpdateWatchListNameRequestPackage")._UpdateWatchListNameRequestPackage_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			UpdateWatchListNameMobileResponse = new UpdateWatchListNameMobileResponse_(this, "UpdateWatchListNameMobileResponse")._UpdateWatchListNameMobileResponse_();
			UpdateWatchListNameResponse = new UpdateWatchListNameResponse_(this, "UpdateWatchListNameResponse")._UpdateWatchListNameResponse_();
			UpdateWatchListNameResponseBody = new UpdateWatchListNameResponseBody_(this, "UpdateWatchListNameResponseBody")._UpdateWatchListNameResponseBody_();
			UpdateWatchListNameResponsePackage = new UpdateWatchListNameResponsePackage_(this, "UpdateWatchListNameResponsePackage")._UpdateWatchListNameResponsePackage_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			ErrorLevel = new ErrorLevel_(this, "ErrorLevel")._ErrorLevel_();
			ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
			Behavior = new Behavior_(this, "Behavior")._Behavior_();
			// Both lists stay empty until setDeviceInfo replaces them, so a send without device
			// info passes empty lists to the header step.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;	
		} catch(Throwable ex) {
			throw new VScriptRuntimeException("_UpdateWatchListName_", ex);
		}
	}
	
	/**
	 * Requires _UpdateWatchListName_ to have run, since every data object field used here is set
	 * there.
	 */
	public void sendVRPC (
		String investorId,
		String watchListId,
		String name) {
		
		try {
			this.reset();
			this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
			this.UpdateWatchListNameRequest_.prepareVRPC();
			this.UpdateWatchListNameRequestBody.prepareVRPC();
			this.UpdateWatchListNameMobileRequest.prepareVRPC();
			// Only the package step takes the caller's arguments: investorId, watchListId and name
			// go there unchanged, and the earlier steps take none of them.
			this.UpdateWatchListNameRequestPackage.prepareVRPC(investorId, watchListId, name);
			// send() runs only if every prepare step succeeded. An exception in any step skips it
			// and is rethrown wrapped under the name sendVRPC.
			this.send();
			
		} catch(Throwable ex) {
			throw new VScriptRuntimeException("sendVRPC", ex);
		}
	}
	
	public void setDeviceInfo (
		MutableList headers, 
		MutableList info) {
		
		try {
			// Stores the given list references rather than copies, so later changes the caller
			// makes to them show up in the next sendVRPC. Null lists are stored as given.
			this.deviceHeaders = headers;
			this.deviceInfo = info;
		} catch(Throwable ex) {
			throw new VScriptRuntimeException ("setDeviceInfo", ex);
		}
	}
}
