/*
 * Builds and sends the GetInvestorAgreementStatus call over VRPC. The request owns four request
 * parts, a header part, four response parts and an error part, plus two lists of device header
 * names and values. _GetInvestorAgreementStatus_ must be called once after construction, because
 * it creates every part and both lists; until then sendVRPC would dereference null fields.
 * setDeviceInfo may replace the two lists at any time before sending. sendVRPC calls reset(),
 * fills the header from those lists, fills each request part in a fixed order, and then calls
 * send().
 */
package TelraTra.VRPC.GetInvestorAgreementStatus;

import TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusMobileResponse.GetInvestorAgreementStatusMobileResponse_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponse.GetInvestorAgreementStatusResponse_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponseBody.GetInvestorAgreementStatusResponseBody_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Reply.GetInvestorAgreementStatusResponsePackage.GetInvestorAgreementStatusResponsePackage_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusMobileRequest.GetInvestorAgreementStatusMobileRequest_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequest.GetInvestorAgreementStatusRequest_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequestBody.GetInvestorAgreementStatusRequestBody_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Request.GetInvestorAgreementStatusRequestPackage.GetInvestorAgreementStatusRequestPackage_;
import TelraTra.VRPC.GetInvestorAgreementStatus.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetInvestorAgreementStatus_ extends VRPCRequest {

	/**
	 * Header rows are filled from deviceHeaders and deviceInfo on every sendVRPC.
	 */
	public VRPCHeader_ VRPCHeader;

	public GetInvestorAgreementStatusMobileRequest_ GetInvestorAgreementStatusMobileRequest;
	/**
	 * The field name ends in an underscore, but the part is created with the id
	 * "GetInvestorAgreementStatusRequest".
	 */
	public GetInvestorAgreementStatusRequest_ GetInvestorAgreementStatusRequest_;
	public GetInvestorAgreementStatusRequestBody_ GetInvestorAgreementStatusRequestBody;
	public GetInvestorAgreementStatusRequestPackage_ GetInvestorAgreementStatusRequestPackage;

	public GetInvestorAgreementStatusMobileResponse_ GetInvestorAgreementStatusMobileResponse;
	public GetInvestorAgreementStatusResponse_ GetInvestorAgreementStatusResponse;
	public GetInvestorAgreementStatusResponseBody_ GetInvestorAgreementStatusResponseBody;
	public GetInvestorAgreementStatusResponsePackage_ GetInvestorAgreementStatusResponsePackage;
	public VRPCError_ VRPCError;
	
	//_ToolkitVscriptExtension_
	public VRPC_ _VRPC;
	
	//_ToolkitVscriptExtension_
	public GetInvestorAgreementStatus_ _this;
	
	/**
	 * Header names for the next send; they are paired by index with deviceInfo.
	 */
	public MutableList deviceHeaders;
	/**
	 * Header values matching deviceHeaders item by item.
	 */
	public MutableList deviceInfo;
	
	public GetInvestorAgreementStatus_(VRPCProject project, String id) {
		super(project, id);
	}

	/**
	 * Returns this without creating any part, so every field stays null unless
	 * _GetInvestorAgreementStatus_ also runs.
	 */
	public  GetInvestorAgreementStatus_ _D_GetInvestorAgreementStatus_()
	{
		return this;
	}
	
	public GetInvestorAgreementStatus_ _GetInvestorAgreementStatus_()
	{
	    try
	    {
	        // The project must be a VRPC_, or the cast fails and the catch below rethrows it
	        // tagged "_GetInvestorAgreementStatus_".
	        _VRPC = (VRPC_)this.getProject();
	    	// Each part is built and then immediately initialised by its own underscore method,
	    	// which links it back to this request; the header and the response parts are created
	    	// the same way.
	    	GetInvestorAgreementStatusMobileRequest = new GetInvestorAgreementStatusMobileRequest_(this, "GetInvestorAgreementStatusMobileRequest")._GetInvestorAgreementStatusMobileRequest_();
	    	
	    	GetInvestorAgreementStatusRequest_ = new GetInvestorAgreementStatusRequest_(this, "GetInvestorAgreementStatusRequest")._GetInvestorAgreementStatusRequest_();
	    	
	    	GetInvestorAgreementStatusRequestBody = new GetInvestorAgreementStatusRequestBody_(this, "GetInvestorAgreementStatusRequestBody")._GetInvestorAgreementStatusRequestBody_();
	    	
	    	GetInvestorAgreementStatusRequestPackage = new GetInvestorAgreementStatusRequestPackage_(this, "GetInvestorAgreementStatusRequestPackage")._GetInvestorAgreementStatusRequestPackage_();
	    	
	    	VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
	    	GetInvestorAgreementStatusMobileResponse = new GetInvestorAgreementStatusMobileResponse_(this, "GetInvestorAgreementStatusMobileResponse")._GetInvestorAgreementStatusMobileResponse_();
	    	
	    	GetInvestorAgreementStatusResponse = new GetInvestorAgreementStatusResponse_(this, "GetInvestorAgreementStatusResponse")._GetInvestorAgreementStatusResponse_();
	    	
	    	GetInvestorAgreementStatusResponseBody = new GetInvestorAgreementStatusResponseBody_(this, "GetInvestorAgreementStatusResponseBody")._GetInvestorAgreementStatusResponseBody_();
	    	
	    	GetInvestorAgreementStatusResponsePackage = new GetInvestorAgreementStatusResponsePackage_(this, "GetInvestorAgreementStatusResponsePackage")._GetInvestorAgreementStatusResponsePackage_();
	    	VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
	    	
			// Both lists start empty, so a send made before setDeviceInfo adds no device header
			// entries from them.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			
			return this;
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("_GetInvestorAgreementStatus_",t);
	    } 
	}

	/**
	 * investorId, major and minor go only to the package part; the other request parts take no
	 * arguments here.
	 */
	public void sendVRPC(String investorId, int major, int minor)
	{
	    try
	    {
	    	// reset() runs before any part is prepared in this call.
	    	reset();
	    	// The header is filled from the lists current at send time, so a setDeviceInfo call
	    	// made after this point affects only the next send.
	    	VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);

	    	GetInvestorAgreementStatusRequest_.prepareVRPC();
	    	GetInvestorAgreementStatusRequestBody.prepareVRPC();
	    	GetInvestorAgreementStatusMobileRequest.prepareVRPC();
	    	GetInvestorAgreementStatusRequestPackage.prepareVRPC(investorId, major, minor);
			// send() runs only after all five parts have been prepared; an exception in any
			// earlier step skips it and is rethrown as a VScriptRuntimeException tagged
			// "sendVRPC".
			send();
	    }
	    catch(Throwable t)
	    {
	        throw new VScriptRuntimeException("sendVRPC",t);
	    } 
	}

	/**
	 * Stores the given list references themselves, so later changes the caller makes to dh or di
	 * show up in the next sendVRPC. Passing null leaves a field that sendVRPC cannot read.
	 */
	public void setDeviceInfo(MutableList dh, MutableList di) {
		try {
			deviceHeaders = dh;
			deviceInfo = di;
		} catch (Throwable t) {
		    throw new VScriptRuntimeException("setDeviceInfo",t);
		}
	}

}
