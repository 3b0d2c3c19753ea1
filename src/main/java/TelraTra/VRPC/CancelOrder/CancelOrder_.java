/*
 * Holds the CancelOrder VRPC request and all its input and reply data objects, and drives one
 * send. The initializer creates each sub-object with this request as parent, then clears the order
 * number and device lists. setDeviceInfo can replace those lists before sendVRPC. sendVRPC calls
 * reset, writes the header rows from the device lists, records the order number, prepares each
 * input object in turn and finally calls send.
 */
package TelraTra.VRPC.CancelOrder;

import TelraTra.VRPC.CancelOrder.Reply.CancelOrderMobileResponse.CancelOrderMobileResponse_;
import TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponse.CancelOrderResponse_;
import TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponseBody.CancelOrderResponseBody_;
import TelraTra.VRPC.CancelOrder.Reply.CancelOrderResponsePackage.CancelOrderResponsePackage_;
import TelraTra.VRPC.CancelOrder.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.CancelOrder.Request.Account16.Account16_;
import TelraTra.VRPC.CancelOrder.Request.CancelOrderMobileRequest.CancelOrderMobileRequest_;
import TelraTra.VRPC.CancelOrder.Request.CancelOrderRequest.CancelOrderRequest_;
import TelraTra.VRPC.CancelOrder.Request.CancelOrderRequestBody.CancelOrderRequestBody_;
import TelraTra.VRPC.CancelOrder.Request.CancelOrderRequestPackage.CancelOrderRequestPackage_;
import TelraTra.VRPC.CancelOrder.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CancelOrder_ extends VRPCRequest
{

	/*
	 * Project fields:
	 */
	public VRPC_ _VRPC;
	public CancelOrder_ _this;
	/**
	 * deviceHeaders and deviceInfo are read in parallel by VRPCHeader.prepareVRPC on each send.
	 * setDeviceInfo stores the caller's references, so later changes the caller makes to those
	 * lists show in the next send.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	/**
	 * Holds null until the first sendVRPC and is overwritten by each later one.
	 */
	public String requestedOrderNumber;

	/*
	 * Sub-Element data objects:
	 */
	public VRPCHeader_ VRPCHeader;
	public CancelOrderMobileRequest_ CancelOrderMobileRequest;
	public CancelOrderRequestPackage_ CancelOrderRequestPackage;
	public Account16_ Account16;
	public CancelOrderRequest_ CancelOrderRequest_;
	public CancelOrderRequestBody_ CancelOrderRequestBody;
	public VRPCError_ VRPCError;
	public CancelOrderMobileResponse_ CancelOrderMobileResponse;
	public CancelOrderResponse_ CancelOrderResponse;
	public CancelOrderResponseBody_ CancelOrderResponseBody;
	public CancelOrderResponsePackage_ CancelOrderResponsePackage;

	/*
	 * Property access methods:
	 */

	public CancelOrder_ _D_CancelOrder_() {
		return this;
	}

	/*
	 * Constructors and initializers:
	 */

	public CancelOrder_(VRPCProject parent_, String name_) {
		super(parent_, name_);
	}

	/*
	 * Instance Initializer:
	 */
	public CancelOrder_ _CancelOrder_() {
		try {

			// The cast makes the project parent a VRPC_; any other project type fails here and is
			// wrapped in a VScriptRuntimeException.
			_VRPC = (VRPC_) getProject();
			// Each data object's initializer is chained onto its constructor, and the object it
			// returns is what gets stored. So all fields are fully initialized before sendVRPC can
			// touch them.
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			CancelOrderMobileRequest = new CancelOrderMobileRequest_(this, "CancelOrderMobileRequest")._CancelOrderMobileRequest_();
			CancelOrderRequestPackage = new CancelOrderRequestPackage_(this, "CancelOrderRequestPackage")._CancelOrderRequestPackage_();
			Account16 = new Account16_(this, "Account16")._Account16_();
			// This field has the same name as its type CancelOrderRequest_. In method bodies such
			// as sendVRPC, Java resolves that name to the field, so the calls act on this
			// instance.
			CancelOrderRequest_ = new CancelOrderRequest_(this, "CancelOrderRequest")._CancelOrderRequest_();
			CancelOrderRequestBody = new CancelOrderRequestBody_(this, "CancelOrderRequestBody")._CancelOrderRequestBody_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			CancelOrderMobileResponse = new CancelOrderMobileResponse_(this, "CancelOrderMobileResponse")._CancelOrderMobileResponse_();
			CancelOrderResponse = new CancelOrderResponse_(this, "CancelOrderResponse")._CancelOrderResponse_();
			CancelOrderResponseBody = new CancelOrderResponseBody_(this, "CancelOrderResponseBody")._CancelOrderResponseBody_();
			CancelOrderResponsePackage = new CancelOrderResponsePackage_(this, "CancelOrderResponsePackage")._CancelOrderResponsePackage_();
			// The order number starts as null and the device lists start empty. Until
			// setDeviceInfo supplies other lists, the header step therefore has nothing to read.
			requestedOrderNumber = null;
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();

			return this;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("_CancelOrder_", ex);
		}

	}

	/*
	 * Class methods
	 */
	public void sendVRPC (final String accountNumber, final String office, final String accountType, final String orderNumber)
	{
		try {
			reset();
			// Header rows are written right after reset and before the body objects. This uses
			// whatever lists the last setDeviceInfo supplied, or the empty ones from the
			// initializer.
			VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
			// The number is kept on the request as well as passed to the package object below.
			this.requestedOrderNumber = orderNumber;
			CancelOrderRequest_.prepareVRPC();
			CancelOrderRequestBody.prepareVRPC();
			CancelOrderMobileRequest.prepareVRPC();
			CancelOrderRequestPackage.prepareVRPC(orderNumber);
			// The account data goes only to Account16; the other input objects are prepared
			// without arguments.
			Account16.prepareVRPC(accountNumber, office, accountType);
			// send runs only after every prepareVRPC has returned. An exception in any step skips
			// it and is rethrown as a VScriptRuntimeException named sendVRPC.
			this.send();

			return;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("sendVRPC", ex);
		}
	}

	/**
	 * This only swaps the references, with no copy and no length check. It must be called before
	 * sendVRPC to affect that send.
	 */
	public void setDeviceInfo (final MutableList headerList, final MutableList infoList)
	{
		try {
			this.deviceHeaders = headerList;
			this.deviceInfo = infoList;

		}
		catch(Throwable ex) {
			throw new VScriptRuntimeException("setDeviceInfo", ex);
		}
	}

}
