/*
 * Drives the order-status call. _GetOrderStatus_ binds the owning VRPC project and creates every
 * request and reply part with this object as parent, and sendVRPC fills the request parts from its
 * arguments and then sends. After reset(), the request parts are prepared in a fixed order:
 * headers from the stored device lists, then the request, body, mobile request, package and
 * account records. setDeviceInfo replaces the two device lists used by the next send.
 * _GetOrderStatus_ must run before sendVRPC, since the part fields are null until then.
 */
package TelraTra.VRPC.GetOrderStatus;

import TelraTra.VRPC.GetOrderStatus.Reply.Align.Align_;
import TelraTra.VRPC.GetOrderStatus.Reply.Behavior.Behavior_;
import TelraTra.VRPC.GetOrderStatus.Reply.Cell.Cell_;
import TelraTra.VRPC.GetOrderStatus.Reply.Cells.Cells_;
import TelraTra.VRPC.GetOrderStatus.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusMobileResponse.GetOrderStatusMobileResponse_;
import TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponse.GetOrderStatusResponse_;
import TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponseBody.GetOrderStatusResponseBody_;
import TelraTra.VRPC.GetOrderStatus.Reply.GetOrderStatusResponsePackage.GetOrderStatusResponsePackage_;
import TelraTra.VRPC.GetOrderStatus.Reply.HeaderCell.HeaderCell_;
import TelraTra.VRPC.GetOrderStatus.Reply.HeaderRow.HeaderRow_;
import TelraTra.VRPC.GetOrderStatus.Reply.Row.Row_;
import TelraTra.VRPC.GetOrderStatus.Reply.Rows.Rows_;
import TelraTra.VRPC.GetOrderStatus.Reply.Table.Table_;
import TelraTra.VRPC.GetOrderStatus.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetOrderStatus.Request.Account16.Account16_;
import TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusMobileRequest.GetOrderStatusMobileRequest_;
import TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequest.GetOrderStatusRequest_;
import TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequestBody.GetOrderStatusRequestBody_;
import TelraTra.VRPC.GetOrderStatus.Request.GetOrderStatusRequestPackage.GetOrderStatusRequestPackage_;
import TelraTra.VRPC.GetOrderStatus.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;
import com.telrebex.common.toolkit.platform.Platform;

public class GetOrderStatus_ extends VRPCRequest
{
	/**
	 * Request parts (Account16, the four GetOrderStatus request records, VRPCHeader) and reply
	 * parts share one flat set of fields. All of them are assigned only in _GetOrderStatus_.
	 */
	public Account16_ Account16;
	public Align_ Align;
	public Behavior_ Behavior;
	public Cell_ Cell;
	public Cells_ Cells;
	public ErrorResult_ ErrorResult;
	public GetOrderStatusMobileRequest_ GetOrderStatusMobileRequest;
	public GetOrderStatusMobileResponse_ GetOrderStatusMobileResponse;
	public GetOrderStatusRequestBody_ GetOrderStatusRequestBody;
	public GetOrderStatusRequestPackage_ GetOrderStatusRequestPackage;
	public GetOrderStatusRequest_ GetOrderStatusRequest_;
	public GetOrderStatusResponse_ GetOrderStatusResponse;
	public GetOrderStatusResponseBody_ GetOrderStatusResponseBody;
	public GetOrderStatusResponsePackage_ GetOrderStatusResponsePackage;
	public HeaderCell_ HeaderCell;
	public HeaderRow_ HeaderRow;
	public Row_ Row;
	public Rows_ Rows;
	public Table_ Table;
	public VRPCError_ VRPCError;
	public VRPCHeader_ VRPCHeader;
	public VRPC_ _VRPC;
	
	/**
	 * Header names and values passed to VRPCHeader.prepareVRPC; both start empty and can be
	 * replaced by setDeviceInfo.
	 */
	public MutableList deviceHeaders;
	public MutableList deviceInfo;


	/* _GetOrderStatus_ constructor */
	public GetOrderStatus_(VRPCProject project, String name)
	{
		super(project, name);
	}

	/**
	 * Returns the object without creating its parts, so sendVRPC on it fails and is rethrown as a
	 * VScriptRuntimeException.
	 */
	public GetOrderStatus_ _D_GetOrderStatus_()
	{
		return this;
	}

	public GetOrderStatus_ _GetOrderStatus_()
	{
		try
		{
			// A project that is not a VRPC_ makes this cast fail, and the failure is rethrown as a
			// VScriptRuntimeException naming _GetOrderStatus_.
			_VRPC = (VRPC_)getProject();
			GetOrderStatusMobileRequest = new GetOrderStatusMobileRequest_(this, "GetOrderStatusMobileRequest")._GetOrderStatusMobileRequest_();
			GetOrderStatusRequest_ = new GetOrderStatusRequest_(this, "GetOrderStatusRequest")._GetOrderStatusRequest_();
			GetOrderStatusRequestBody = new GetOrderStatusRequestBody_(this, "GetOrderStatusRequestBody")._GetOrderStatusRequestBody_();
			GetOrderStatusRequestPackage = new GetOrderStatusRequestPackage_(this, "GetOrderStatusRequestPackage")._GetOrderStatusRequestPackage_();
			Account16 = new Account16_(this, "Account16")._Account16_();
			VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
			GetOrderStatusMobileResponse = new GetOrderStatusMobileResponse_(this, "GetOrderStatusMobileResponse")._GetOrderStatusMobileResponse_();
			GetOrderStatusResponse = new GetOrderStatusResponse_(this, "GetOrderStatusResponse")._GetOrderStatusResponse_();
			GetOrderStatusResponseBody = new GetOrderStatusResponseBody_(this, "GetOrderStatusResponseBody")._GetOrderStatusResponseBody_();
			GetOrderStatusResponsePackage = new GetOrderStatusResponsePackage_(this, "GetOrderStatusResponsePackage")._GetOrderStatusResponsePackage_();
			VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
			Table = new Table_(this, "Table")._Table_();
			HeaderCell = new HeaderCell_(this, "HeaderCell")._HeaderCell_();
			HeaderRow = new HeaderRow_(this, "HeaderRow")._HeaderRow_();
			Align = new Align_(this, "Align")._Align_();
			ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();
			Behavior = new Behavior_(this, "Behavior")._Behavior_();
			Cell = new Cell_(this, "Cell")._Cell_();
			Row = new Row_(this, "Row")._Row_();
			Rows = new Rows_(this, "Rows")._Rows_();
			Cells = new Cells_(this, "Cells")._Cells_();
			
			// Empty lists are the default until setDeviceInfo replaces them.
			deviceHeaders = new MutableList();
			deviceInfo = new MutableList();
			
			return this;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("_GetOrderStatus_", e);
		}
	}



	/* Execute GetOrderStatus */
	public void sendVRPC(String accountNumber, String office, String accountType, int numDays,
					 boolean includeAipOrders, boolean includeRealTimeTradeOrders, boolean includeOptionsOrders, boolean includeMutualFundOrders,
					 boolean includeOpenOrders, boolean includeCancelledOrders, boolean includePostedOrders)
	{
		try
		{
			// reset() precedes every prepareVRPC call, and send() follows them all, so each part
			// is filled for this call before sending.
			reset();
			VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
			GetOrderStatusRequest_.prepareVRPC();
			GetOrderStatusRequestBody.prepareVRPC();
			GetOrderStatusMobileRequest.prepareVRPC();
			// The primitive day count and seven flags are wrapped through Platform.createInteger
			// and Platform.createBoolean before reaching the package record. For example, numDays
			// 30 and includeOpenOrders true arrive as wrapped 30 and true.
			GetOrderStatusRequestPackage.prepareVRPC(Platform.createInteger(numDays), Platform.createBoolean(includeAipOrders), Platform.createBoolean(includeRealTimeTradeOrders), Platform.createBoolean(includeOptionsOrders), Platform.createBoolean(includeMutualFundOrders), Platform.createBoolean(includeOpenOrders), Platform.createBoolean(includeCancelledOrders), Platform.createBoolean(includePostedOrders));
			// Account number, office and account type go to the Account16 record, the last part
			// filled before send().
			Account16.prepareVRPC(accountNumber, office, accountType);
			send();
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("sendVRPC", e);
		}
	}
	
	/**
	 * Stores the given list references themselves rather than copies, so changes the caller makes
	 * to them later still reach the next sendVRPC.
	 */
	public void setDeviceInfo(MutableList headers, MutableList deviceInfo){
		try{
			deviceHeaders = headers;
			this.deviceInfo = deviceInfo;
		}
		catch (Throwable e)
		{
			throw new VScriptRuntimeException("setDeviceInfo", e);
		}
		
	}
}
