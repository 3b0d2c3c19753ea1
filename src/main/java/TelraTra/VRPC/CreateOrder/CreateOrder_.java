/*
 * Assembles and sends a create-order call. The internal constructor builds every request and reply
 * data object under its own name and starts with empty device header lists. sendVRPC resets the
 * request, has each input object add its rows from the caller's arguments, and then calls send.
 * setDeviceInfo can replace the header lists beforehand, and the next sendVRPC uses whatever lists
 * are stored at that moment.
 */
package TelraTra.VRPC.CreateOrder;

import TelraTra.VRPC.CreateOrder.Reply.AllowCreateOrder.AllowCreateOrder_;
import TelraTra.VRPC.CreateOrder.Reply.Behavior.Behavior_;
import TelraTra.VRPC.CreateOrder.Reply.CreateOrderMobileResponse.CreateOrderMobileResponse_;
import TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponse.CreateOrderResponse_;
import TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponseBody.CreateOrderResponseBody_;
import TelraTra.VRPC.CreateOrder.Reply.CreateOrderResponsePackage.CreateOrderResponsePackage_;
import TelraTra.VRPC.CreateOrder.Reply.ErrorLevel.ErrorLevel_;
import TelraTra.VRPC.CreateOrder.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.CreateOrder.Reply.ErrorResultList.ErrorResultList_;
import TelraTra.VRPC.CreateOrder.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.CreateOrder.Request.Account16.Account16_;
import TelraTra.VRPC.CreateOrder.Request.CreateOrderMobileRequest.CreateOrderMobileRequest_;
import TelraTra.VRPC.CreateOrder.Request.CreateOrderRequest.CreateOrderRequest_;
import TelraTra.VRPC.CreateOrder.Request.CreateOrderRequestBody.CreateOrderRequestBody_;
import TelraTra.VRPC.CreateOrder.Request.CreateOrderRequestPackage.CreateOrderRequestPackage_;
import TelraTra.VRPC.CreateOrder.Request.OrderMethod.OrderMethod_;
import TelraTra.VRPC.CreateOrder.Request.TradeFundingSource.TradeFundingSource_;
import TelraTra.VRPC.CreateOrder.Request.TransactionType.TransactionType_;
import TelraTra.VRPC.CreateOrder.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class CreateOrder_ extends VRPCRequest {
	//====================================================================
	//Datamap
	//====================================================================
	//Relations
	public VRPC_ _VRPC; 
	public Account16_ Account16;
	/**
	 * This field name ends in an underscore, unlike the others, but the object is registered under
	 * the name CreateOrderRequest.
	 */
	public CreateOrderRequest_ CreateOrderRequest_;
	public VRPCHeader_ VRPCHeader;
	public CreateOrderMobileRequest_ CreateOrderMobileRequest;
	public CreateOrderRequestBody_ CreateOrderRequestBody;
	public CreateOrderRequestPackage_ CreateOrderRequestPackage;
	public OrderMethod_ OrderMethod;
	public TradeFundingSource_ TradeFundingSource;
	public TransactionType_ TransactionType;
	/**
	 * The reply objects from here on are built by the internal constructor, but sendVRPC never
	 * prepares them; it fills only the request side.
	 */
	public CreateOrderMobileResponse_ CreateOrderMobileResponse;
	public CreateOrderResponse_ CreateOrderResponse;
	public CreateOrderResponseBody_ CreateOrderResponseBody;
	public CreateOrderResponsePackage_ CreateOrderResponsePackage;
	public VRPCError_ VRPCError;
	public AllowCreateOrder_ AllowCreateOrder;
	public ErrorLevel_ ErrorLevel;
	public ErrorResult_ ErrorResult;
	public ErrorResultList_ ErrorResultList;
	public Behavior_ Behavior;
	//====================================================================
	
	//====================================================================
	//Constructor
	//====================================================================
    public CreateOrder_(VRPCProject p, String vrpc){
    	super(p, vrpc);
    }
    
    /**
     * Returns this unchanged, so it can be chained like the internal constructor.
     */
    public CreateOrder_ _D_CreateOrder_(){
    	return this;
    }
    //====================================================================
    
    //====================================================================
    //Internal Constructor
    //====================================================================
    public CreateOrder_ _CreateOrder_(){
    	try{
			// The project passed to the constructor must be a VRPC_; any failure in this method is
			// rethrown as a VScriptRuntimeException named _CreateOrder_.
			_VRPC=(VRPC_)(getProject());    		
    		// Each child is created with this request as its owner and then set up by its own
    		// internal constructor. A child whose internal constructor casts getRequest()
    		// therefore sees this CreateOrder_.
    		Account16 = new Account16_(this, "Account16")._Account16_();
    		CreateOrderMobileRequest = new CreateOrderMobileRequest_(this, "CreateOrderMobileRequest")._CreateOrderMobileRequest_();
    		CreateOrderRequest_=new CreateOrderRequest_(this, "CreateOrderRequest")._CreateOrderRequest_();
    		CreateOrderRequestBody=new CreateOrderRequestBody_(this, "CreateOrderRequestBody")._CreateOrderRequestBody_();
    		CreateOrderRequestPackage= new CreateOrderRequestPackage_(this, "CreateOrderRequestPackage")._CreateOrderRequestPackage_();
    		VRPCHeader = new VRPCHeader_(this,"VRPCHeader")._VRPCHeader_();
    		OrderMethod = new OrderMethod_(this, "OrderMethod")._OrderMethod_();
    		TradeFundingSource = new TradeFundingSource_(this, "TradeFundingSource")._TradeFundingSource_();
    		TransactionType = new TransactionType_(this, "TransactionType")._TransactionType_();
    		CreateOrderMobileResponse = new CreateOrderMobileResponse_(this, "CreateOrderMobileResponse")._CreateOrderMobileResponse_();    		
    		CreateOrderResponse = new CreateOrderResponse_(this, "CreateOrderResponse")._CreateOrderResponse_();
    		CreateOrderResponseBody = new CreateOrderResponseBody_(this, "CreateOrderResponseBody")._CreateOrderResponseBody_();
    		CreateOrderResponsePackage = new CreateOrderResponsePackage_(this, "CreateOrderResponsePackage")._CreateOrderResponsePackage_();
    		VRPCError = new VRPCError_(this,"VRPCError")._VRPCError_();
    		AllowCreateOrder = new AllowCreateOrder_(this,"AllowCreateOrder")._AllowCreateOrder_();
    		ErrorLevel = new ErrorLevel_(this,"ErrorLevel")._ErrorLevel_();
    		ErrorResult = new ErrorResult_(this,"ErrorResult")._ErrorResult_();
    		ErrorResultList = new ErrorResultList_(this,"ErrorResultList")._ErrorResultList_();
    		Behavior = new Behavior_(this,"Behavior")._Behavior_();
            // Both lists start empty, so a sendVRPC call made before setDeviceInfo adds no header
            // rows.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();
    		return this;
    	}catch (Throwable th){
    		throw new VScriptRuntimeException("_CreateOrder_", th);
    	}
       
    }
    //====================================================================
    
    //====================================================================
    //Main send VRPC method
    //====================================================================
    public void sendVRPC(String accountNum, 
				    	 String officeNum, 
				    	 String accountType, 
				    	 String investorID, 
				    	 String source, 
				    	 boolean ignoreFreeRiding,
				    	 boolean isExpressFunding,
				    	 String symbol,
				    	 String limitPrice,
				    	 String method,
				    	 String price,
				    	 String quantity,
				    	 String commissionAmount,
				    	 String transactionType,
				    	 boolean ignoreMbr,
                         String workflowState) {
        try{
            // reset runs first, before any prepare step adds rows for this call.
            reset();
            // Headers use the stored lists, so any call to setDeviceInfo must come before
            // sendVRPC.
            this.VRPCHeader.prepareVRPC(deviceHeaders,deviceInfo);
            CreateOrderMobileRequest.prepareVRPC();            
            this.CreateOrderRequest_.prepareVRPC();
            this.CreateOrderRequestBody.prepareVRPC();
            // investorID and the order details go into the package row. accountNum, officeNum and
            // accountType go to Account16 further down, and source goes to TradeFundingSource.
            this.CreateOrderRequestPackage.prepareVRPC(investorID,
            		 									ignoreFreeRiding, 
            		 									isExpressFunding, 
            		 									symbol, 
            		 									limitPrice, 
            		 									method, 
            		 									price, 
            		 									quantity, 
            		 									commissionAmount,
            		 									ignoreMbr,
                                                        workflowState);
            this.TransactionType.prepareVRPC(transactionType);
            this.TradeFundingSource.prepareVRPC(source);
            // method is also passed into the package above, so the same value is written to two
            // objects.
            this.OrderMethod.prepareVRPC(method);
            this.Account16.prepareVRPC(accountNum, officeNum, accountType);
            // send runs only after every prepare step has succeeded. A failure in any step skips
            // it and is rethrown as a VScriptRuntimeException named sendVRPC.
            send();
        }catch (Throwable trowable){
            throw new VScriptRuntimeException("sendVRPC", trowable);
        }
    
    }
    //====================================================================
    
    
    //Variables
    public MutableList deviceHeaders;
    public MutableList deviceInfo;

    
    /**
     * Stores the caller's list references as they are, so later changes to those lists show up in
     * the next sendVRPC.
     */
    public void setDeviceInfo(MutableList headers, MutableList info){
        
        try{
            deviceHeaders= headers;
            deviceInfo=info;
        }catch (Throwable th){
            throw new VScriptRuntimeException("setDeviceInfo", th);
        }
       
    }

}
