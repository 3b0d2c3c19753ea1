/*
 * Sends a validate-order request and holds the typed objects for both its request and reply parts.
 * The initializer links to the owning project, builds every child object, and starts with two
 * empty device lists. setDeviceInfo can replace those lists before a send. sendVRPC resets the
 * request, has each request-side child write its rows from the given strings and the device lists,
 * and then sends. The reply-side children are built here but are not prepared by sendVRPC.
 */
package TelraTra.VRPC.ValidateOrder;

import TelraTra.VRPC.VRPC_;
import TelraTra.VRPC.ValidateOrder.Reply.Behavior.Behavior_;
import TelraTra.VRPC.ValidateOrder.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.ValidateOrder.Reply.DetailList.DetailList_;
import TelraTra.VRPC.ValidateOrder.Reply.DetailView.DetailView_;
import TelraTra.VRPC.ValidateOrder.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.ValidateOrder.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.ValidateOrder.Reply.ErrorResultList.ErrorResultList_;
import TelraTra.VRPC.ValidateOrder.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderMobileResponse.ValidateOrderMobileResponse_;
import TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponse.ValidateOrderResponse_;
import TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponseBody.ValidateOrderResponseBody_;
import TelraTra.VRPC.ValidateOrder.Reply.ValidateOrderResponsePackage.ValidateOrderResponsePackage_;
import TelraTra.VRPC.ValidateOrder.Request.Account16.Account16_;
import TelraTra.VRPC.ValidateOrder.Request.OrderMethod.OrderMethod_;
import TelraTra.VRPC.ValidateOrder.Request.TradeFundingSource.TradeFundingSource_;
import TelraTra.VRPC.ValidateOrder.Request.TransactionType.TransactionType_;
import TelraTra.VRPC.ValidateOrder.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.ValidateOrder.Request.ValidateOrderMobileRequest.ValidateOrderMobileRequest_;
import TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequest.ValidateOrderRequest_;
import TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequestBody.ValidateOrderRequestBody_;
import TelraTra.VRPC.ValidateOrder.Request.ValidateOrderRequestPackage.ValidateOrderRequestPackage_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValidateOrder_ extends VRPCRequest {

//    Relationships
    public VRPC_ _VRPC;

//    Child Object Types
    public Account16_ Account16;
    public Behavior_ Behavior;
    public DetailItem_ DetailItem;
    public DetailList_ DetailList;
    public DetailView_ DetailView;
    public ErrorLevel_ ErrorLevel;
    public ErrorResult_ ErrorResult;
    public ErrorResultList_ ErrorResultList;
    public OrderMethod_ OrderMethod;
    public TradeFundingSource_ TradeFundingSource;
    public TransactionType_ TransactionType;
    public VRPCError_ VRPCError;
    public VRPCHeader_ VRPCHeader;
    public ValidateOrderMobileRequest_ ValidateOrderMobileRequest;
    public ValidateOrderMobileResponse_ ValidateOrderMobileResponse;
    /**
     * This field has the same name as its type. In expressions such as the prepareVRPC call in
     * sendVRPC, the name resolves to the field, not to the class.
     */
    public ValidateOrderRequest_ ValidateOrderRequest_;
    public ValidateOrderRequestBody_ ValidateOrderRequestBody;
    public ValidateOrderRequestPackage_ ValidateOrderRequestPackage;
    public ValidateOrderResponse_ ValidateOrderResponse;
    public ValidateOrderResponseBody_ ValidateOrderResponseBody;
    public ValidateOrderResponsePackage_ ValidateOrderResponsePackage;
    public ValidateOrder_ _this;

    /**
     * These two lists are passed as a pair to VRPCHeader.prepareVRPC, which reads them index by
     * index.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;


    public ValidateOrder_(VRPCProject project, String pName) {
        super(project, pName);
    }

    public ValidateOrder_ _D_ValidateOrder_() { return this; }

//    Initializer
    public ValidateOrder_ _ValidateOrder_() {

        try {

//            Relationships
            _VRPC = (VRPC_) getProject();


//            Child Object Types
            Account16 = new Account16_(this, "Account16")._Account16_();
            VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
            ValidateOrderMobileRequest = new ValidateOrderMobileRequest_(this, "ValidateOrderMobileRequest")._ValidateOrderMobileRequest_();
            // The name given here, "ValidateOrderRequest", lacks the trailing underscore that the
            // field name has.
            ValidateOrderRequest_ = new ValidateOrderRequest_(this, "ValidateOrderRequest")._ValidateOrderRequest_();
            ValidateOrderRequestBody = new ValidateOrderRequestBody_(this, "ValidateOrderRequestBody")._ValidateOrderRequestBody_();
            ValidateOrderRequestPackage = new ValidateOrderRequestPackage_(this, "ValidateOrderRequestPackage")._ValidateOrderRequestPackage_();
            TransactionType = new TransactionType_(this, "TransactionType")._TransactionType_();
            TradeFundingSource = new TradeFundingSource_(this, "TradeFundingSource")._TradeFundingSource_();
            OrderMethod = new OrderMethod_(this, "OrderMethod")._OrderMethod_();
            VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
            ValidateOrderMobileResponse = new ValidateOrderMobileResponse_(this, "ValidateOrderMobileResponse")._ValidateOrderMobileResponse_();
            ValidateOrderResponse = new ValidateOrderResponse_(this, "ValidateOrderResponse")._ValidateOrderResponse_();
            ValidateOrderResponseBody = new ValidateOrderResponseBody_(this, "ValidateOrderResponseBody")._ValidateOrderResponseBody_();
            ValidateOrderResponsePackage = new ValidateOrderResponsePackage_(this, "ValidateOrderResponsePackage")._ValidateOrderResponsePackage_();
            Behavior = new Behavior_(this, "Behavior")._Behavior_();
            DetailView = new DetailView_(this, "DetailView")._DetailView_();
            ErrorLevel = new ErrorLevel_(this, "ErrorLevel")._ErrorLevel_();
            ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
            ErrorResultList = new ErrorResultList_(this, "ErrorResultList")._ErrorResultList_();
            DetailItem = new DetailItem_(this, "DetailItem")._DetailItem_();
            DetailList = new DetailList_(this, "DetailList")._DetailList_();

            // Until setDeviceInfo is called, both lists are empty, so a send writes no header
            // rows.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();

            return this;

        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("_ValidateOrder_", v_Throwable_);
        }

    }


//    Methods
    public void sendVRPC(String accountNumber, String office, String accountType, String investorID, String method, String symbol,
                            String limitPrice, String quantity, String commissionAmount, String source, String transactionType, String workFlowState) {
        try {

            // reset() is called before any child adds rows, so every row written below follows the
            // reset.
            reset();

            // Header rows are built from whatever lists are current at send time. Null lists from
            // setDeviceInfo would fail on length() and surface as a VScriptRuntimeException.
            VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
            ValidateOrderMobileRequest.prepareVRPC();
            ValidateOrderRequest_.prepareVRPC();
            ValidateOrderRequestBody.prepareVRPC();
            // The match is exact and case-sensitive, and the null check avoids calling equals on
            // null. "ExpressFunding" gives true, while "expressfunding" and null give false.
            boolean isExpressFunding = (source != null && source.equals("ExpressFunding"));
            // limitPrice, quantity and commissionAmount are passed on as strings; no number
            // parsing happens here.
            ValidateOrderRequestPackage.prepareVRPC(investorID, isExpressFunding, symbol, limitPrice, quantity, commissionAmount, workFlowState);
            TransactionType.prepareVRPC(transactionType);
            // The raw source string goes to TradeFundingSource unchanged, in addition to the flag
            // derived from it above.
            TradeFundingSource.prepareVRPC(source);
            OrderMethod.prepareVRPC(method);
            Account16.prepareVRPC(accountNumber, office, accountType);

            // send() runs only after every request-side prepare step has returned. A failure in
            // any step skips the send, because the exception jumps straight to the catch.
            send();

        } catch (Throwable v_Throwable_) {
            // Any Throwable from the prepare steps or the send is wrapped with the name
            // "sendVRPC", so callers see a single exception type.
            throw new VScriptRuntimeException("sendVRPC", v_Throwable_);
        }

    }

    public void setDeviceInfo(MutableList headers, MutableList info) {

        try {

            // The caller's list references are stored, not copied. Changes the caller makes to
            // those lists before sendVRPC are therefore picked up by the next send.
            this.deviceHeaders = headers;
            this.deviceInfo = info;


        } catch (Throwable v_Throwable_) {
            throw new VScriptRuntimeException("setDeviceInfo", v_Throwable_);
        }

    }

}
