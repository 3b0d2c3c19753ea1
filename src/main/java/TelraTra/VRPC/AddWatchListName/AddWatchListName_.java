/*
 * Builds and sends the request that adds a watch list name. _AddWatchListName_ must run first: it
 * links to the owning VRPC_ project, creates each request and reply data object through its
 * constructor and then its own initializer, and starts both device lists empty. setDeviceInfo may
 * replace those lists. sendVRPC then resets the request, turns the lists into header rows,
 * prepares the request wrappers and the package with the investor and list name, and sends. Every
 * method wraps any failure in a VScriptRuntimeException named after itself.
 */
package TelraTra.VRPC.AddWatchListName;

import TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameMobileResponse.AddWatchListNameMobileResponse_;
import TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponse.AddWatchListNameResponse_;
import TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponseBody.AddWatchListNameResponseBody_;
import TelraTra.VRPC.AddWatchListName.Reply.AddWatchListNameResponsePackage.AddWatchListNameResponsePackage_;
import TelraTra.VRPC.AddWatchListName.Reply.Behavior.Behavior_;
import TelraTra.VRPC.AddWatchListName.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.AddWatchListName.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.AddWatchListName.Reply.ErrorResultList.ErrorResultList_;
import TelraTra.VRPC.AddWatchListName.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameMobileRequest.AddWatchListNameMobileRequest_;
import TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequest.AddWatchListNameRequest_;
import TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequestBody.AddWatchListNameRequestBody_;
import TelraTra.VRPC.AddWatchListName.Request.AddWatchListNameRequestPackage.AddWatchListNameRequestPackage_;
import TelraTra.VRPC.AddWatchListName.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public   class AddWatchListName_  extends VRPCRequest
{
	public AddWatchListNameMobileRequest_ AddWatchListNameMobileRequest;
	public AddWatchListNameRequest_ AddWatchListNameRequest_;
	public AddWatchListNameRequestBody_ AddWatchListNameRequestBody;
	public AddWatchListNameRequestPackage_ AddWatchListNameRequestPackage;
	public VRPCHeader_ VRPCHeader;
	public AddWatchListNameMobileResponse_ AddWatchListNameMobileResponse;
	public AddWatchListNameResponse_ AddWatchListNameResponse;
	public AddWatchListNameResponseBody_ AddWatchListNameResponseBody;
	public AddWatchListNameResponsePackage_ AddWatchListNameResponsePackage;
	public Behavior_ Behavior;
	public ErrorLevel_ ErrorLevel;
	public ErrorResult_ ErrorResult;
	public ErrorResultList_ ErrorResultList;
	public VRPCError_ VRPCError;
	public VRPC_ _VRPC;
	public AddWatchListName_ _this;
	/**
	 * Header names and values that are read together by position when the header rows are built.
	 * Both lists start empty.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;

	public AddWatchListName_(VRPCProject parent, String name) {
		super(parent, name);
		return;
	}

	public AddWatchListName_ _D_AddWatchListName_()
	{
		return this;
	}
	public AddWatchListName_ _AddWatchListName_()
	{
		try
		{
           _VRPC = (VRPC_)getProject();
			
			
		     // Each child is constructed with this request as its parent and then initialized by
		     // its own method, which returns the same object. The reply objects shown cast
		     // getRequest() back to AddWatchListName_, so they depend on this parent.
		     AddWatchListNameMobileRequest = new AddWatchListNameMobileRequest_(this,"AddWatchListNameMobileRequest")._AddWatchListNameMobileRequest_();
			
			
		     AddWatchListNameRequest_ = new AddWatchListNameRequest_(this,"AddWatchListNameRequest")._AddWatchListNameRequest_();
			
			
		     AddWatchListNameRequestBody = new AddWatchListNameRequestBody_(this,"AddWatchListNameRequestBody")._AddWatchListNameRequestBody_();
			
			
		     AddWatchListNameRequestPackage = new AddWatchListNameRequestPackage_(this,"AddWatchListNameRequestPackage")._AddWatchListNameRequestPackage_();
			
			
		     VRPCHeader = new VRPCHeader_(this,"VRPCHeader")._VRPCHeader_();
			
			
		     AddWatchListNameMobileResponse = new AddWatchListNameMobileResponse_(this,"AddWatchListNameMobileResponse")._AddWatchListNameMobileResponse_();
			
			
		     AddWatchListNameResponse = new AddWatchListNameResponse_(this,"AddWatchListNameResponse")._AddWatchListNameResponse_();
			
			
		     AddWatchListNameResponseBody = new AddWatchListNameResponseBody_(this,"AddWatchListNameResponseBody")._AddWatchListNameResponseBody_();
			
			
		     AddWatchListNameResponsePackage = new AddWatchListNameResponsePackage_(this,"AddWatchListNameResponsePackage")._AddWatchListNameResponsePackage_();
			
			
		     Behavior = new Behavior_(this,"Behavior")._Behavior_();
			
			
		     ErrorLevel = new ErrorLevel_(this,"ErrorLevel")._ErrorLevel_();
			
			
		     ErrorResult = new ErrorResult_(this,"ErrorResult")._ErrorResult_();
			
			
		     ErrorResultList = new ErrorResultList_(this,"ErrorResultList")._ErrorResultList_();
			
			
		     VRPCError = new VRPCError_(this,"VRPCError")._VRPCError_();
			
	        // While these lists stay empty, sendVRPC adds no header rows; setDeviceInfo can supply
	        // others before sending.
	        deviceHeaders = new MutableList();
	        deviceInfo = new MutableList();
	        
			return this;
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("_AddWatchListName_", e);
		}
		}
	
	public void sendVRPC(String InvestorID,String WatchListName)
	{
		try
		{
			// Reset runs before any prepare step, so it acts before this call writes its header
			// rows and package values.
			this.reset();

			// Header rows come from whatever lists are held at the time of sending, either the
			// initial empty ones or those passed to setDeviceInfo.
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);

		   AddWatchListNameRequest_.prepareVRPC();
		   
		   AddWatchListNameRequestBody.prepareVRPC();
		   
	       AddWatchListNameMobileRequest.prepareVRPC();

		   // Only the package step receives the caller's arguments; the other prepare calls take
		   // none.
		   AddWatchListNameRequestPackage.prepareVRPC(InvestorID,WatchListName);
     
		   
			// Sending comes after every prepare step, so all data for this call is in place. A
			// failure in any step skips the send and surfaces as a VScriptRuntimeException tagged
			// sendVRPC.
			this.send();
		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("sendVRPC", e);
		}
	}
	
	/**
	 * Stores the two lists by reference, not as copies. Later changes the caller makes to those
	 * same lists therefore show up in the next sendVRPC.
	 */
	public void setDeviceInfo(MutableList DeviceHeaders ,MutableList DeviceInfo )
	{
		try
		{
	        deviceHeaders = DeviceHeaders;
	        deviceInfo = DeviceInfo;

		}
		catch(Throwable e)
		{
			throw new VScriptRuntimeException("setDeviceInfo", e);
		}
	}

	
}
