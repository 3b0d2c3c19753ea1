/*
 * Drives the transfer status request for an investor. Setup builds every request, reply and
 * table-structure data object for this call, each tied to this request by name, and sendVRPC fills
 * the request side and sends it. Device header names and values live in two lists that start empty
 * and can be replaced through setDeviceInfo; sendVRPC hands them to the header object on every
 * call. Setup must run before sendVRPC, since every field sendVRPC uses stays null until then.
 */
package TelraTra.VRPC.GetTransferStatusForInvestor;

import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Align.Align_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Cell.Cell_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Cells.Cells_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.ErrorResult.ErrorResult_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorMobileResponse.GetTransferStatusForInvestorMobileResponse_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponse.GetTransferStatusForInvestorResponse_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponseBody.GetTransferStatusForInvestorResponseBody_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.GetTransferStatusForInvestorResponsePackage.GetTransferStatusForInvestorResponsePackage_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.HeaderCell.HeaderCell_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.HeaderRow.HeaderRow_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Row.Row_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Rows.Rows_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.Table.Table_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorMobileRequest.GetTransferStatusForInvestorMobileRequest_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequest.GetTransferStatusForInvestorRequest_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequestBody.GetTransferStatusForInvestorRequestBody_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Request.GetTransferStatusForInvestorRequestPackage.GetTransferStatusForInvestorRequestPackage_;
import TelraTra.VRPC.GetTransferStatusForInvestor.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetTransferStatusForInvestor_ extends VRPCRequest {

    public VRPC_ _VRPC;
    /**
     * Header names sent with each request, paired by index with deviceInfo.
     */
    public MutableList deviceHeaders;
    /**
     * Header values, matched to deviceHeaders by position.
     */
    public MutableList deviceInfo;
    public GetTransferStatusForInvestor_ _this;


    public Align_ Align;
    public Cell_ Cell;
    public Cells_ Cells;
    public ErrorResult_ ErrorResult;
    public GetTransferStatusForInvestorMobileRequest_ GetTransferStatusForInvestorMobileRequest;
    public GetTransferStatusForInvestorMobileResponse_ GetTransferStatusForInvestorMobileResponse;
    public GetTransferStatusForInvestorRequest_ GetTransferStatusForInvestorRequest_;
    public GetTransferStatusForInvestorRequestBody_ GetTransferStatusForInvestorRequestBody;
    public GetTransferStatusForInvestorRequestPackage_ GetTransferStatusForInvestorRequestPackage;
    public GetTransferStatusForInvestorResponse_ GetTransferStatusForInvestorResponse;
    public GetTransferStatusForInvestorResponseBody_ GetTransferStatusForInvestorResponseBody;
    public GetTransferStatusForInvestorResponsePackage_ GetTransferStatusForInvestorResponsePackage;
    public HeaderCell_ HeaderCell;
    public HeaderRow_ HeaderRow;
    public Row_ Row;
    public Rows_ Rows;
    public Table_ Table;
    public VRPCError_ VRPCError;
    public VRPCHeader_ VRPCHeader;


    public GetTransferStatusForInvestor_(VRPCProject project, String name) {
        super(project, name);
    }

    /**
     * Returns this without creating any of the child objects.
     */
    public GetTransferStatusForInvestor_ _D_GetTransferStatusForInvestor_(){
        return this;
    }

    /**
     * Each child is constructed with this request and its name, its own setup method runs right
     * away, and the result is stored. The request objects come first, then the reply objects, then
     * the table-structure objects, and the device lists last. A failure at any point is rethrown
     * as a VScriptRuntimeException named after this method and leaves the later fields unset.
     */
    public GetTransferStatusForInvestor_ _GetTransferStatusForInvestor_() {
        try {
            _VRPC = (VRPC_) getProject();

            GetTransferStatusForInvestorMobileRequest = new GetTransferStatusForInvestorMobileRequest_(this, "GetTransferStatusForInvestorMobileRequest")._GetTransferStatusForInvestorMobileRequest_();
            // The field name keeps a trailing underscore while the element name passed in does
            // not, so callers reach it as GetTransferStatusForInvestorRequest_.
            GetTransferStatusForInvestorRequest_ = new GetTransferStatusForInvestorRequest_(this, "GetTransferStatusForInvestorRequest")._GetTransferStatusForInvestorRequest_();
            GetTransferStatusForInvestorRequestBody = new GetTransferStatusForInvestorRequestBody_(this, "GetTransferStatusForInvestorRequestBody")._GetTransferStatusForInvestorRequestBody_();
            GetTransferStatusForInvestorRequestPackage = new GetTransferStatusForInvestorRequestPackage_(this, "GetTransferStatusForInvestorRequestPackage")._GetTransferStatusForInvestorRequestPackage_();
            VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();

            GetTransferStatusForInvestorMobileResponse = new GetTransferStatusForInvestorMobileResponse_(this, "GetTransferStatusForInvestorMobileResponse")._GetTransferStatusForInvestorMobileResponse_();
            GetTransferStatusForInvestorResponse = new GetTransferStatusForInvestorResponse_(this, "GetTransferStatusForInvestorResponse")._GetTransferStatusForInvestorResponse_();
            GetTransferStatusForInvestorResponseBody = new GetTransferStatusForInvestorResponseBody_(this, "GetTransferStatusForInvestorResponseBody")._GetTransferStatusForInvestorResponseBody_();
            GetTransferStatusForInvestorResponsePackage = new GetTransferStatusForInvestorResponsePackage_(this, "GetTransferStatusForInvestorResponsePackage")._GetTransferStatusForInvestorResponsePackage_();
            VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();

            HeaderCell = new HeaderCell_(this, "HeaderCell")._HeaderCell_();
            HeaderRow = new HeaderRow_(this, "HeaderRow")._HeaderRow_();
            Align = new Align_(this, "Align")._Align_();
            Row = new Row_(this, "Row")._Row_();
            Rows = new Rows_(this, "Rows")._Rows_();
            Cell = new Cell_(this, "Cell")._Cell_();
            Cells = new Cells_(this, "Cells")._Cells_();
            Table = new Table_(this, "Table")._Table_();
            ErrorResult = new ErrorResult_(this, "ErrorResult")._ErrorResult_();

            // Empty defaults, so sendVRPC has lists to pass even if setDeviceInfo is never called.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();

            return this;
        } catch(Throwable t) {
            throw new VScriptRuntimeException("_GetTransferStatusForInvestor_", t);
        }
    }

    /**
     * Builds and sends one request. Both arguments are passed as strings to the package object's
     * prepareVRPC.
     */
    public void sendVRPC(String investorId, String daysInThePast){
        try{
            // Order matters: reset() comes first, then each prepare step adds its rows, and send()
            // runs only after all of them so the request goes out complete. An exception in any
            // step skips send() and is rethrown tagged sendVRPC.
            reset();

            // The device lists are read at send time, so a setDeviceInfo call made before this
            // point takes effect on this request.
            VRPCHeader.prepareVRPC(deviceHeaders, deviceInfo);
            GetTransferStatusForInvestorRequest_.prepareVRPC();
            GetTransferStatusForInvestorRequestBody.prepareVRPC();
            GetTransferStatusForInvestorMobileRequest.prepareVRPC();
            GetTransferStatusForInvestorRequestPackage.prepareVRPC(investorId, daysInThePast);

            send();
        } catch(Throwable t) {
            throw new VScriptRuntimeException("sendVRPC", t);
        }
    }

    /**
     * Stores the caller's lists by reference rather than copying them, so changes the caller makes
     * to them later show up in the next sendVRPC. The two lists are paired by index, so they
     * should be in matching order.
     */
    public void setDeviceInfo(MutableList headers, MutableList info){
        try{
            deviceHeaders = headers;
            deviceInfo = info;
        } catch(Throwable t) {
            throw new VScriptRuntimeException("setDeviceInfo", t);
        }
    }
}
