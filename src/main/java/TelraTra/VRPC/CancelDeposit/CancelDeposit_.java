/*
 * Drives the cancel-deposit call. The main class method links it to the owning project and builds
 * every request, reply and error structure, each through its constructor followed by its own main
 * class method; it also starts two empty device lists. setDeviceInfo swaps in the caller's header
 * names and values. sendVRPC resets the request, fills the header rows from those lists, prepares
 * each request structure in a fixed order and then sends. The main class method must run before
 * sendVRPC, because every structure field is null until then.
 */
package TelraTra.VRPC.CancelDeposit;

import TelraTra.VRPC.CancelDeposit.Reply.CancelDepositMobileResponse.CancelDepositMobileResponse_;
import TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponse.CancelDepositResponse_;
import TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponseBody.CancelDepositResponseBody_;
import TelraTra.VRPC.CancelDeposit.Reply.CancelDepositResponsePackage.CancelDepositResponsePackage_;
import TelraTra.VRPC.CancelDeposit.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.CancelDeposit.Request.Account16.Account16_;
import TelraTra.VRPC.CancelDeposit.Request.CancelDepositMobileRequest.CancelDepositMobileRequest_;
import TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequest.CancelDepositRequest_;
import TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequestBody.CancelDepositRequestBody_;
import TelraTra.VRPC.CancelDeposit.Request.CancelDepositRequestPackage.CancelDepositRequestPackage_;
import TelraTra.VRPC.CancelDeposit.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelDeposit_ extends VRPCRequest
{

	// *****  Fields ***********

	// ****** Components
	public CancelDepositMobileRequest_       CancelDepositMobileRequest;
	public CancelDepositMobileResponse_      CancelDepositMobileResponse;
	public CancelDepositRequestBody_         CancelDepositRequestBody;
	public CancelDepositRequestPackage_      CancelDepositRequestPackage;
	/**
	 * The field and its type share the name CancelDepositRequest_. In expressions such as the one
	 * in sendVRPC, Java resolves the name to this field.
	 */
	public CancelDepositRequest_             CancelDepositRequest_;
	public CancelDepositResponse_            CancelDepositResponse;
	public CancelDepositResponseBody_        CancelDepositResponseBody;
	public CancelDepositResponsePackage_     CancelDepositResponsePackage;

	// ****** Datasources
	public Account16_                        Account16;

	// ****** Containers
	public VRPCError_                        VRPCError;
	public VRPCHeader_                       VRPCHeader;
	public  CancelDeposit_                   _this;
	public  VRPC_                            _VRPC;

	// ****** Fields for local variables
	public MutableList                       deviceHeaders;
	/**
	 * Holds the values paired by position with deviceHeaders. Both lists start empty and are
	 * replaced only by setDeviceInfo.
	 */
	public MutableList                       deviceInfo;

	public CancelDeposit_ _D_CancelDeposit_()
	{
		return (this);
	}

	// ##################  Constructor  ############################
	public CancelDeposit_ (VRPCProject vrpcProject , String name  ) {
		super(vrpcProject,name);
	}

	// ****************** Main Class Method ********************
	public CancelDeposit_ _CancelDeposit_()
	{
		try {
			// A project that is not a VRPC_ fails this cast, and the error is rethrown as a
			// VScriptRuntimeException named _CancelDeposit_.
			_VRPC = (VRPC_)getProject();

			CancelDepositMobileRequest = new CancelDepositMobileRequest_(this , "CancelDepositMobileRequest")._CancelDepositMobileRequest_();

			CancelDepositRequest_ = new CancelDepositRequest_(this , "CancelDepositRequest")._CancelDepositRequest_();

			CancelDepositRequestBody = new CancelDepositRequestBody_(this , "CancelDepositRequestBody")._CancelDepositRequestBody_();

			CancelDepositRequestPackage = new CancelDepositRequestPackage_(this , "CancelDepositRequestPackage")._CancelDepositRequestPackage_();

			Account16 = new Account16_(this , "Account16")._Account16_();

			VRPCHeader = new VRPCHeader_(this , "VRPCHeader")._VRPCHeader_();

			// Reply and error structures are built here as well, although sendVRPC fills only the
			// request side.
			CancelDepositMobileResponse = new CancelDepositMobileResponse_(this , "CancelDepositMobileResponse")._CancelDepositMobileResponse_();

			CancelDepositResponse = new CancelDepositResponse_(this , "CancelDepositResponse")._CancelDepositResponse_();

			CancelDepositResponseBody = new CancelDepositResponseBody_(this , "CancelDepositResponseBody")._CancelDepositResponseBody_();

			CancelDepositResponsePackage = new CancelDepositResponsePackage_(this , "CancelDepositResponsePackage")._CancelDepositResponsePackage_();

			VRPCError = new VRPCError_(this , "VRPCError")._VRPCError_();

			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return (this);
		} catch (Throwable e) {
			throw (new VScriptRuntimeException("_CancelDeposit_", e));
		}
	}

	// **************** Method sendVRPC ************************
	// Fills the request structures and sends the request.
	public void	sendVRPC(String aAccountNumber
						 ,String aOffice
						 ,String aAccountType
						 ,String aNumber)
	{
		try {
			reset();

			// Uses whatever lists setDeviceInfo last stored. Without that call, both are the empty
			// lists created by the main class method.
			VRPCHeader.prepareVRPC(deviceHeaders , deviceInfo);

			CancelDepositRequest_.prepareVRPC();

			CancelDepositRequestBody.prepareVRPC();

			CancelDepositMobileRequest.prepareVRPC();

			// Only aNumber goes to the package structure; the account number, office and type go
			// to Account16 next.
			CancelDepositRequestPackage.prepareVRPC(aNumber);

			Account16.prepareVRPC(aAccountNumber , aOffice , aAccountType);

			// Sends only after every structure above is prepared. Any failure along the way skips
			// the send and is rethrown as a VScriptRuntimeException named sendVRPC.
			send();
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("sendVRPC" , e) );
		}
	}

	// **************** Method setDeviceInfo *******************
	public void	setDeviceInfo(MutableList aHeaders
							  ,MutableList aInfo)
	{
		try {
			// Stores the references it is given rather than copies, so later changes the caller
			// makes to those lists show up in the next sendVRPC.
			deviceHeaders = aHeaders;
			deviceInfo = aInfo;
		}
		catch (Throwable e) {
			throw ( new VScriptRuntimeException("setDeviceInfo" , e) );
		}
	}
}
