/*
 * Request object for the GetPositions remote call; it owns every request and reply data object of
 * that call. _GetPositions_ binds _VRPC to the owning project, builds and initializes each child
 * with this request as parent, then starts both device lists empty. It must run before sendVRPC,
 * or sendVRPC meets null children. sendVRPC calls reset, runs prepareVRPC on the header, request,
 * body, mobile request, package and Account16 parts in that order, and then calls send.
 * setDeviceInfo swaps in the lists that later sends forward to VRPCHeader.
 */
package TelraTra.VRPC.GetPositions;

import TelraTra.VRPC.GetPositions.Reply.Behavior.Behavior_;
import TelraTra.VRPC.GetPositions.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.GetPositions.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetPositions.Reply.GetPositionsMobileResponse.GetPositionsMobileResponse_;
import TelraTra.VRPC.GetPositions.Reply.GetPositionsResponse.GetPositionsResponse_;
import TelraTra.VRPC.GetPositions.Reply.GetPositionsResponseBody.GetPositionsResponseBody_;
import TelraTra.VRPC.GetPositions.Reply.GetPositionsResponsePackage.GetPositionsResponsePackage_;
import TelraTra.VRPC.GetPositions.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetPositions.Reply.ValuatedPosition.ValuatedPosition_;
import TelraTra.VRPC.GetPositions.Reply.ValuatedPositionList.ValuatedPositionList_;
import TelraTra.VRPC.GetPositions.Reply.ValuatedPositions.ValuatedPositions_;
import TelraTra.VRPC.GetPositions.Request.Account16.Account16_;
import TelraTra.VRPC.GetPositions.Request.GetPositionsMobileRequest.GetPositionsMobileRequest_;
import TelraTra.VRPC.GetPositions.Request.GetPositionsRequest.GetPositionsRequest_;
import TelraTra.VRPC.GetPositions.Request.GetPositionsRequestBody.GetPositionsRequestBody_;
import TelraTra.VRPC.GetPositions.Request.GetPositionsRequestPackage.GetPositionsRequestPackage_;
import TelraTra.VRPC.GetPositions.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetPositions_ extends VRPCRequest
{
	/**
	 * These two lists are paired by position, header names with their values, and are passed to
	 * VRPCHeader on every sendVRPC. setDeviceInfo stores the caller's list objects themselves, so
	 * later edits to those lists also reach later sends.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	/**
	 * This field carries its type's name, and inside this class GetPositionsRequest_.prepareVRPC()
	 * resolves to the field.
	 */
	public GetPositionsRequest_ GetPositionsRequest_;
	public GetPositionsRequestBody_ GetPositionsRequestBody;
	public GetPositionsRequestPackage_ GetPositionsRequestPackage;
	public Account16_ Account16;
	public VRPCHeader_ VRPCHeader;
	public GetPositionsMobileRequest_ GetPositionsMobileRequest;
	public Behavior_ Behavior;
	public GetPositionsResponse_ GetPositionsResponse;
	public GetPositionsResponsePackage_ GetPositionsResponsePackage;
	public GetPositionsResponseBody_ GetPositionsResponseBody;
	public GetPositionsMobileResponse_ GetPositionsMobileResponse;
	public ValuatedPosition_ ValuatedPosition;
	public ValuatedPositionList_ ValuatedPositionList;
	public ValuatedPositions_ ValuatedPositions;
	public ErrorLevel_ ErrorLevel;
	public VRPCError_ VRPCError;
	public ErrorResult_ ErrorResult;
	public GetPositions_ _this;
	public VRPC_ _VRPC;

	public GetPositions_( VRPCProject project, String name )
	{
		super( project, name );
	}

	public GetPositions_ _D_GetPositions_()
	{
		return this;
	}

	public GetPositions_ _GetPositions_()
	{
		try {
			// The cast fails if the project is not a VRPC_, and the catch rethrows that as a
			// VScriptRuntimeException.
			_VRPC = (VRPC_) getProject();
			// Each child is constructed and then immediately initialized through its
			// underscore-named initializer, which returns the child itself so the result can be
			// assigned in one expression.
			GetPositionsMobileRequest = new GetPositionsMobileRequest_( this, "GetPositionsMobileRequest" )._GetPositionsMobileRequest_();
			GetPositionsRequest_ = new GetPositionsRequest_( this, "GetPositionsRequest" )._GetPositionsRequest_();
			GetPositionsRequestBody = new GetPositionsRequestBody_( this, "GetPositionsRequestBody" )._GetPositionsRequestBody_();
			GetPositionsRequestPackage = new GetPositionsRequestPackage_( this, "GetPositionsRequestPackage" )._GetPositionsRequestPackage_();
			VRPCHeader = new VRPCHeader_( this, "VRPCHeader" )._VRPCHeader_();
			Account16 = new Account16_( this, "Account16" )._Account16_();
			GetPositionsMobileResponse = new GetPositionsMobileResponse_( this, "GetPositionsMobileResponse" )._GetPositionsMobileResponse_();
			GetPositionsResponse = new GetPositionsResponse_( this, "GetPositionsResponse" )._GetPositionsResponse_();
			GetPositionsResponseBody = new GetPositionsResponseBody_( this, "GetPositionsResponseBody" )._GetPositionsResponseBody_();
			GetPositionsResponsePackage = new GetPositionsResponsePackage_( this, "GetPositionsResponsePackage" )._GetPositionsResponsePackage_();
			ValuatedPosition = new ValuatedPosition_( this, "ValuatedPosition" )._ValuatedPosition_();
			ValuatedPositionList = new ValuatedPositionList_( this, "ValuatedPositionList" )._ValuatedPositionList_();
			ValuatedPositions = new ValuatedPositions_( this, "ValuatedPositions" )._ValuatedPositions_();
			VRPCError = new VRPCError_( this, "VRPCError" )._VRPCError_();
			ErrorLevel = new ErrorLevel_( this, "ErrorLevel" )._ErrorLevel_();
			ErrorResult = new ErrorResult_( this, "ErrorResult" )._ErrorResult_();
			Behavior = new Behavior_( this, "Behavior" )._Behavior_();
			// Starting with empty lists lets sendVRPC run even when setDeviceInfo was never
			// called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "_GetPositions_", t );
		}
	}

	public void sendVRPC( String accountNumber, String office, String accountType )
	{
		try {
			reset();
			// Headers come from whatever lists the fields hold at this moment, so setDeviceInfo
			// must be called before sendVRPC to affect this send.
			VRPCHeader.prepareVRPC( deviceHeaders, deviceInfo );
			GetPositionsRequest_.prepareVRPC();
			GetPositionsRequestBody.prepareVRPC();
			GetPositionsMobileRequest.prepareVRPC();
			GetPositionsRequestPackage.prepareVRPC();
			// The three strings are passed on unchanged, in the order accountNumber, office,
			// accountType.
			Account16.prepareVRPC( accountNumber, office, accountType );
			// send runs only when every prepare step above has returned; a throw from any of them
			// skips it and surfaces as a VScriptRuntimeException tagged sendVRPC.
			send();
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "sendVRPC", t );
		}
	}

	public void setDeviceInfo( MutableList headers, MutableList info )
	{
		try {
			// Both lists are replaced together so that the header names and values stay paired.
			deviceHeaders = headers;
			deviceInfo = info;
		} catch (Throwable t)  {
			throw new VScriptRuntimeException( "setDeviceInfo", t );
		}
	}
}
