/*
 * Builds and sends the order-workflow remote call, holding every request part and reply part of
 * that call as fields and creating them all in its initializer. sendVRPC resets the request, has
 * each request part fill its rows, then sends. Device header names and values are kept in two
 * lists that setDeviceInfo replaces and the header part turns into rows. The initializer must run
 * before sendVRPC, because every step there uses fields it sets.
 */
package TelraTra.VRPC.InitiateOrderWorkflow;

import TelraTra.VRPC.InitiateOrderWorkflow.Reply.Account.Account_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.AccountList.AccountList_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.AccountRestrictions.AccountRestrictions_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowMobileResponse.InitiateOrderWorkflowMobileResponse_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponse.InitiateOrderWorkflowResponse_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponseBody.InitiateOrderWorkflowResponseBody_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.InitiateOrderWorkflowResponsePackage.InitiateOrderWorkflowResponsePackage_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.RealTimeTradeCommissions.RealTimeTradeCommissions_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPosition.ValuatedPosition_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPositionList.ValuatedPositionList_;
import TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPositions.ValuatedPositions_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.Account16.Account16_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowMobileRequest.InitiateOrderWorkflowMobileRequest_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequest.InitiateOrderWorkflowRequest_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequestBody.InitiateOrderWorkflowRequestBody_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.InitiateOrderWorkflowRequestPackage.InitiateOrderWorkflowRequestPackage_;
import TelraTra.VRPC.InitiateOrderWorkflow.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class InitiateOrderWorkflow_ extends VRPCRequest
{
	public InitiateOrderWorkflow_ _D_InitiateOrderWorkflow_()
	{
		return this;
	}

	/**
	 * The constructor only passes the project and alias to VRPCRequest, so every field stays null
	 * until _InitiateOrderWorkflow_ runs.
	 */
	public InitiateOrderWorkflow_(VRPCProject project, String requestAlias)
	{
		super(project, requestAlias);
	}

	// attributes
	public VRPC_ _VRPC;
	/**
	 * Holds the header names read by VRPCHeader.prepareVRPC on each send, paired by index with
	 * deviceInfo. It starts as an empty list, so no header rows are added until setDeviceInfo
	 * supplies names.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	/**
	 * This is the request-side Account16 part. The reply side has its own field of a different
	 * class under the same alias.
	 */
	public Account16_ Account16;
	public AccountList_ AccountList;
	public AccountRestrictions_ AccountRestrictions;
	/**
	 * The reply-side Account16 class is fully qualified because its simple name clashes with the
	 * imported request-side class.
	 */
	public TelraTra.VRPC.InitiateOrderWorkflow.Reply.Account16.Account16_ Account16_;
	public InitiateOrderWorkflowRequestBody_ InitiateOrderWorkflowRequestBody;
	public InitiateOrderWorkflowMobileRequest_ InitiateOrderWorkflowMobileRequest;
	public InitiateOrderWorkflowRequest_ InitiateOrderWorkflowRequest_;
	public InitiateOrderWorkflowRequestPackage_ InitiateOrderWorkflowRequestPackage;
	public VRPCHeader_ VRPCHeader;
	public InitiateOrderWorkflowMobileResponse_ InitiateOrderWorkflowMobileResponse;
	public InitiateOrderWorkflowResponse_ InitiateOrderWorkflowResponse;
	public InitiateOrderWorkflowResponseBody_ InitiateOrderWorkflowResponseBody;
	public InitiateOrderWorkflowResponsePackage_ InitiateOrderWorkflowResponsePackage;
	public RealTimeTradeCommissions_ RealTimeTradeCommissions;
	public ValuatedPosition_ ValuatedPosition;
	public ValuatedPositionList_ ValuatedPositionList;
	public ValuatedPositions_ ValuatedPositions;
	public VRPCError_ VRPCError;
	public ErrorResult_ ErrorResult;
	public Account_ Account;
	public InitiateOrderWorkflow_ _this;

	// initialize
	public InitiateOrderWorkflow_ _InitiateOrderWorkflow_()
	{
		try
		{
			// parent
			_VRPC = (VRPC_)getProject();

			// child fields
			Account16 = new Account16_(this,"Account16")._Account16_();
			InitiateOrderWorkflowMobileRequest = new InitiateOrderWorkflowMobileRequest_(this,"InitiateOrderWorkflowMobileRequest")._InitiateOrderWorkflowMobileRequest_();
			InitiateOrderWorkflowRequest_ = new InitiateOrderWorkflowRequest_(this,"InitiateOrderWorkflowRequest")._InitiateOrderWorkflowRequest_();
			InitiateOrderWorkflowRequestBody = new InitiateOrderWorkflowRequestBody_(this,"InitiateOrderWorkflowRequestBody")._InitiateOrderWorkflowRequestBody_();
			InitiateOrderWorkflowRequestPackage = new InitiateOrderWorkflowRequestPackage_(this,"InitiateOrderWorkflowRequestPackage")._InitiateOrderWorkflowRequestPackage_();
			VRPCHeader = new VRPCHeader_(this,"VRPCHeader")._VRPCHeader_();

			// Reply parts are set up the same way before any call is sent.
			InitiateOrderWorkflowMobileResponse = new InitiateOrderWorkflowMobileResponse_(this,"InitiateOrderWorkflowMobileResponse")._InitiateOrderWorkflowMobileResponse_();
			InitiateOrderWorkflowResponse = new InitiateOrderWorkflowResponse_(this, "InitiateOrderWorkflowResponse")._InitiateOrderWorkflowResponse_();
			InitiateOrderWorkflowResponseBody = new InitiateOrderWorkflowResponseBody_(this,"InitiateOrderWorkflowResponseBody")._InitiateOrderWorkflowResponseBody_();
			InitiateOrderWorkflowResponsePackage = new InitiateOrderWorkflowResponsePackage_(this,"InitiateOrderWorkflowResponsePackage")._InitiateOrderWorkflowResponsePackage_();
			RealTimeTradeCommissions = new RealTimeTradeCommissions_(this,"RealTimeTradeCommissions")._RealTimeTradeCommissions_();
			ValuatedPosition = new ValuatedPosition_(this,"ValuatedPosition")._ValuatedPosition_();
			ValuatedPositionList = new ValuatedPositionList_(this,"ValuatedPositionList")._ValuatedPositionList_();
			ValuatedPositions = new ValuatedPositions_(this,"ValuatedPositions")._ValuatedPositions_();
			VRPCError = new VRPCError_(this,"VRPCError")._VRPCError_();
			ErrorResult = new ErrorResult_(this,"ErrorResult")._ErrorResult_();
			AccountList = new AccountList_(this,"AccountList")._AccountList_();
			AccountRestrictions = new AccountRestrictions_(this,"AccountRestrictions")._AccountRestrictions_();
			Account = new Account_(this,"Account")._Account_();
			Account16_ = new TelraTra.VRPC.InitiateOrderWorkflow.Reply.Account16.Account16_(this,"Account16")._Account16_();

			// Starting with fresh empty lists lets sendVRPC run even if setDeviceInfo was never
			// called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();

			// return
			return this;
		}
		catch(Throwable t)
		{
			// Any failure here, including a failed project cast or an error in a child
			// initializer, is wrapped with this method's name.
			throw new VScriptRuntimeException("_InitiateOrderWorkflow_", t);
		}
	}

	// sendVRPC
	public void sendVRPC(String accountNumber, String accountNumberOffice, String accountNumberAccount)
	{
		try
		{
			// reset() runs before any part prepares its rows. Moving it after them would apply it
			// to this call's own rows.
			reset();
			// Header rows come from whatever lists deviceHeaders and deviceInfo hold at this
			// moment, so setDeviceInfo has to be called before sendVRPC for its lists to be used.
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			InitiateOrderWorkflowRequest_.prepareVRPC();
			InitiateOrderWorkflowRequestBody.prepareVRPC();
			InitiateOrderWorkflowMobileRequest.prepareVRPC();
			InitiateOrderWorkflowRequestPackage.prepareVRPC();
			// Only the Account16 part takes arguments; the three account strings are passed
			// through unchanged.
			Account16.prepareVRPC(accountNumber, accountNumberOffice, accountNumberAccount);
			// send() runs only after every part has prepared. An exception from any earlier step
			// skips it and is rethrown as a VScriptRuntimeException named sendVRPC.
			send();
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("sendVRPC", t);
		}
	}

	// setDeviceInfo
	public void setDeviceInfo(MutableList headerNames, MutableList headerValues)
	{
		try
		{
			// The lists are stored by reference, not copied, so changes the caller later makes to
			// them affect the headers of the next sendVRPC.
			deviceHeaders = headerNames;
			deviceInfo = headerValues;
		}
		catch(Throwable t)
		{
			throw new VScriptRuntimeException("setDeviceInfo", t);
		}
	}
}
