/*
 * Defines the GetOrderDetail VRPC request, which owns one instance of each request and reply data
 * object plus two lists of device header names and values. The init method must run once after
 * construction. It takes the owning VRPC_ project, creates and initializes every data object with
 * this request as owner, and starts both device lists empty. setDeviceInfo may then replace those
 * lists. sendVRPC fills the request data objects in a fixed order from its arguments and the
 * lists, then calls send. The init method, sendVRPC and setDeviceInfo rethrow any failure as a
 * VScriptRuntimeException named after the method.
 */
package TelraTra.VRPC.GetOrderDetail;

import TelraTra.VRPC.GetOrderDetail.Reply.Align.Align_;
import TelraTra.VRPC.GetOrderDetail.Reply.Cell.Cell_;
import TelraTra.VRPC.GetOrderDetail.Reply.Cells.Cells_;
import TelraTra.VRPC.GetOrderDetail.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetOrderDetail.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetOrderDetail.Reply.DetailView.DetailView_;
import TelraTra.VRPC.GetOrderDetail.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailMobileResponse.GetOrderDetailMobileResponse_;
import TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponse.GetOrderDetailResponse_;
import TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponseBody.GetOrderDetailResponseBody_;
import TelraTra.VRPC.GetOrderDetail.Reply.GetOrderDetailResponsePackage.GetOrderDetailResponsePackage_;
import TelraTra.VRPC.GetOrderDetail.Reply.HeaderCell.HeaderCell_;
import TelraTra.VRPC.GetOrderDetail.Reply.HeaderRow.HeaderRow_;
import TelraTra.VRPC.GetOrderDetail.Reply.Row.Row_;
import TelraTra.VRPC.GetOrderDetail.Reply.Rows.Rows_;
import TelraTra.VRPC.GetOrderDetail.Reply.Table.Table_;
import TelraTra.VRPC.GetOrderDetail.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetOrderDetail.Request.Account16.Account16_;
import TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailMobileRequest.GetOrderDetailMobileRequest_;
import TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequest.GetOrderDetailRequest_;
import TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequestBody.GetOrderDetailRequestBody_;
import TelraTra.VRPC.GetOrderDetail.Request.GetOrderDetailRequestPackage.GetOrderDetailRequestPackage_;
import TelraTra.VRPC.GetOrderDetail.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Virtual Remote Procedure Call definition.
 * 
 * Holds the request and reply data objects of the GetOrderDetail VRPC and
 * sends the request once the input values have been packaged.
 */
public class GetOrderDetail_  extends VRPCRequest {
	
	/**
	 * This is the owning project, cast from getProject during init.
	 */
	public VRPC_ _VRPC;
	public GetOrderDetail_ _this;
	/**
	 * These are the request-side data objects, and each one is filled by its own prepareVRPC
	 * during sendVRPC.
	 */
	public GetOrderDetailRequest_ GetOrderDetailRequest_;
	public GetOrderDetailRequestBody_ GetOrderDetailRequestBody;
	public Account16_ Account16;
	public VRPCHeader_ VRPCHeader;
	public GetOrderDetailMobileRequest_ GetOrderDetailMobileRequest;
	public GetOrderDetailRequestPackage_ GetOrderDetailRequestPackage;
	/**
	 * These are the reply-side data objects from the Reply packages; init creates them, but
	 * sendVRPC writes nothing to them.
	 */
	public GetOrderDetailResponseBody_ GetOrderDetailResponseBody;
	public VRPCError_ VRPCError;
	public GetOrderDetailMobileResponse_ GetOrderDetailMobileResponse;
	public GetOrderDetailResponse_ GetOrderDetailResponse;
	public GetOrderDetailResponsePackage_ GetOrderDetailResponsePackage;
	public DetailItem_ DetailItem;
	public DetailList_ DetailList;
	public DetailView_ DetailView;
	public ErrorResult_ ErrorResult;
	public Table_ Table;
	public Align_ Align;
	public Cell_ Cell;
	public Cells_ Cells;
	public HeaderCell_ HeaderCell;
	public HeaderRow_ HeaderRow;
	public Row_ Row;
	public Rows_ Rows;
    
	/**
	 * deviceHeaders holds the header names and deviceInfo the header values, and both go to
	 * VRPCHeader.prepareVRPC on every send. They stay empty after init until setDeviceInfo
	 * replaces them.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;
	
	public GetOrderDetail_(VRPCProject owner, String name) {
        super(owner, name);
    }

    /**
     * Returns this without building any data objects, so all fields stay null until the init
     * method runs.
     */
    public GetOrderDetail_ _D_GetOrderDetail_() {
        return this;
    }
    
	/**
	 * Initializes the request and reply data objects.
	 */
	public GetOrderDetail_ _GetOrderDetail_() {
		try {
			_VRPC = (VRPC_) getProject();
			
			// Each data object is built with this request as owner and initialized at once, and
			// the result of its init method is stored.
			GetOrderDetailRequest_ = new GetOrderDetailRequest_(this, "GetOrderDetailRequest")._GetOrderDetailRequest_();
			GetOrderDetailRequestBody = new GetOrderDetailRequestBody_(this, "GetOrderDetailRequestBody")._GetOrderDetailRequestBody_();
			Account16 = new Account16_(this, "Account16")._Account16_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			GetOrderDetailMobileRequest = new GetOrderDetailMobileRequest_(this, "GetOrderDetailMobileRequest")._GetOrderDetailMobileRequest_();
			GetOrderDetailRequestPackage = new GetOrderDetailRequestPackage_(this, "GetOrderDetailRequestPackage")._GetOrderDetailRequestPackage_();
			GetOrderDetailResponseBody = new GetOrderDetailResponseBody_(this, "GetOrderDetailResponseBody")._GetOrderDetailResponseBody_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			GetOrderDetailMobileResponse = new GetOrderDetailMobileResponse_(this, "GetOrderDetailMobileResponse")._GetOrderDetailMobileResponse_();
			GetOrderDetailResponse = new GetOrderDetailResponse_(this, "GetOrderDetailResponse")._GetOrderDetailResponse_();
			GetOrderDetailResponsePackage = new GetOrderDetailResponsePackage_(this, "GetOrderDetailResponsePackage")._GetOrderDetailResponsePackage_();
			DetailItem = new DetailItem_(this, "DetailItem")._DetailItem_();
			DetailList = new DetailList_(this, "DetailList")._DetailList_();
			DetailView = new DetailView_(this, "DetailView")._DetailView_();
			ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
			Table = new Table_(this, "Table")._Table_();
			Align = new Align_(this, "Align")._Align_();
			Cell = new Cell_(this, "Cell")._Cell_();
			Cells = new Cells_(this, "Cells")._Cells_();
			HeaderCell = new HeaderCell_(this, "HeaderCell")._HeaderCell_();
			HeaderRow = new HeaderRow_(this, "HeaderRow")._HeaderRow_();
			Row = new Row_(this, "Row")._Row_();
			Rows = new Rows_(this, "Rows")._Rows_();
			
			// Because these lists are created here, sendVRPC gets non-null lists even if
			// setDeviceInfo is never called.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			return this;
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("_GetOrderDetail_", t);
		}
	}
	
	/**
	 * Fills the request data objects and sends the VRPC.
	 */
	public void sendVRPC(String accountNumber, String office, String accountType,String orderId) {
		try {
			// sendVRPC can be called more than once, and reset is invoked at the start of each
			// call, before any data object is filled.
			reset();	
			// set up the headers and device info
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);	
			// Set the request values on the Request DataObject
			GetOrderDetailRequest_.prepareVRPC();
			// Set the fields on the Request Body DataObject
			GetOrderDetailRequestBody.prepareVRPC();
			// Set the fields on the Mobile Request DataObject
			GetOrderDetailMobileRequest.prepareVRPC();
			// Set the fields on the Request Package
			GetOrderDetailRequestPackage.prepareVRPC(orderId);
			
			// Account16 takes the first three arguments in the order they arrive; orderId, the
			// last argument, already went into the request package above.
			Account16.prepareVRPC(accountNumber,office,accountType);
			
			// send runs only after all six request data objects have been prepared, and an
			// exception in any of those steps means it is never reached.
			send();
		}
		catch (Throwable t) {
			throw new VScriptRuntimeException("sendVRPC", t);
		}
	}
	
	/**
	 * Stores the caller's own list objects rather than copies, so later changes to those lists
	 * appear in the next sendVRPC. Call it after init and before sendVRPC for these lists to be
	 * used.
	 */
	public void setDeviceInfo(MutableList headerName,MutableList headerValue){
		try{
			deviceHeaders=headerName;
			deviceInfo=headerValue;
			
		}catch(Throwable t){
			throw new VScriptRuntimeException("setDeviceInfo",t);
		}
	}
	
}
