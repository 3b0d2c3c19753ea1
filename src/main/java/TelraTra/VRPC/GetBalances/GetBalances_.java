/*
 * Drives the GetBalances remote call. The initializer builds every request and reply data object
 * under this request and keeps the owning VRPC_ project. sendVRPC then resets the request, fills
 * the input objects in a fixed order and sends. Device header lists are held on the request
 * between calls; setDeviceInfo replaces them, and each send reads them. Any step that throws is
 * rethrown as VScriptRuntimeException named after the method, so callers see one exception type.
 */
package TelraTra.VRPC.GetBalances;

import TelraTra.VRPC.GetBalances.Reply.DetailItem.DetailItem_;
import TelraTra.VRPC.GetBalances.Reply.DetailList.DetailList_;
import TelraTra.VRPC.GetBalances.Reply.GetBalancesMobileResponse.GetBalancesMobileResponse_;
import TelraTra.VRPC.GetBalances.Reply.GetBalancesResponse.GetBalancesResponse_;
import TelraTra.VRPC.GetBalances.Reply.GetBalancesResponseBody.GetBalancesResponseBody_;
import TelraTra.VRPC.GetBalances.Reply.GetBalancesResponsePackage.GetBalancesResponsePackage_;
import TelraTra.VRPC.GetBalances.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetBalances.Request.Account16.Account16_;
import TelraTra.VRPC.GetBalances.Request.GetBalancesMobileRequest.GetBalancesMobileRequest_;
import TelraTra.VRPC.GetBalances.Request.GetBalancesRequest.GetBalancesRequest_;
import TelraTra.VRPC.GetBalances.Request.GetBalancesRequestBody.GetBalancesRequestBody_;
import TelraTra.VRPC.GetBalances.Request.GetBalancesRequestPackage.GetBalancesRequestPackage_;
import TelraTra.VRPC.GetBalances.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetBalances_ extends VRPCRequest {

    /**
     * Request-side data objects. Each is created once in _GetBalances_ and reused by every
     * sendVRPC.
     */
    public GetBalancesMobileRequest_ GetBalancesMobileRequest;
    public GetBalancesRequest_ GetBalancesRequest_;
    public GetBalancesRequestBody_ GetBalancesRequestBody;
    public GetBalancesRequestPackage_ GetBalancesRequestPackage;
    public VRPCHeader_ VRPCHeader;
    public Account16_ Account16;
    /**
     * Reply-side data objects, created alongside the request side but never written by this class.
     */
    public GetBalancesMobileResponse_ GetBalancesMobileResponse;
    public GetBalancesResponse_ GetBalancesResponse;
    public GetBalancesResponseBody_ GetBalancesResponseBody;
    public GetBalancesResponsePackage_ GetBalancesResponsePackage;
    public VRPCError_ VRPCError;
    public DetailItem_ DetailItem;
    public DetailList_ DetailList;
    public VRPC_ _VRPC;
    public GetBalances_ _this;
    /**
     * Parallel lists of device header names and values. They start empty and are handed to
     * VRPCHeader on each send.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;

    /**
     * Only registers with the project. All fields stay null until _GetBalances_ is called, and
     * sendVRPC needs them.
     */
    public GetBalances_(VRPCProject project, String name) {
        super(project, name);
    }

    public GetBalances_ _D_GetBalances_() {
        return this;
    }

    /**
     * Each child is created with this as its owner and then given its own initializer, so each
     * child exists and is initialized when this returns.
     */
    public GetBalances_ _GetBalances_() {
        GetBalances_ result = this;
        try {
            
            // Fails, wrapped as VScriptRuntimeException, if the project is not a VRPC_.
            this._VRPC = (VRPC_)this.getProject();
            
            this.GetBalancesMobileRequest = new GetBalancesMobileRequest_(this, "GetBalancesMobileRequest")._GetBalancesMobileRequest_();

            this.GetBalancesRequest_ = new GetBalancesRequest_(this, "GetBalancesRequest")._GetBalancesRequest_();

            this.GetBalancesRequestBody = new GetBalancesRequestBody_(this, "GetBalancesRequestBody")._GetBalancesRequestBody_();

            this.GetBalancesRequestPackage = new GetBalancesRequestPackage_(this, "GetBalancesRequestPackage")._GetBalancesRequestPackage_();

            this.VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();

            this.Account16 = new Account16_(this, "Account16")._Account16_();

            this.GetBalancesMobileResponse = new GetBalancesMobileResponse_(this, "GetBalancesMobileResponse")._GetBalancesMobileResponse_();

            this.GetBalancesResponse = new GetBalancesResponse_(this, "GetBalancesResponse")._GetBalancesResponse_();

            this.GetBalancesResponseBody = new GetBalancesResponseBody_(this, "GetBalancesResponseBody")._GetBalancesResponseBody_();

            this.GetBalancesResponsePackage = new GetBalancesResponsePackage_(this, "GetBalancesResponsePackage")._GetBalancesResponsePackage_();

            this.VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();

            this.DetailItem = new DetailItem_(this, "DetailItem")._DetailItem_();

            this.DetailList = new DetailList_(this, "DetailList")._DetailList_();

            // Fresh empty lists, so a send before setDeviceInfo passes empty header lists.
            this.deviceHeaders = new MutableList();

            this.deviceInfo = new MutableList();


        } catch (Throwable e) {
            throw new VScriptRuntimeException("_GetBalances_", e);
        }
        return result;
    }

    /**
     * Steps run strictly in order: reset first, then the header and request objects, then
     * Account16 with the caller's account data, and send only after all of them succeed. If any
     * prepare step throws, send is never reached.
     */
    public void sendVRPC(String accNumber, String office, String accountType) {  
        try {
            this.reset();

            // Reads the current deviceHeaders and deviceInfo at call time, so a later
            // setDeviceInfo affects only later sends.
            this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
            this.GetBalancesRequest_.prepareVRPC();
            this.GetBalancesRequestBody.prepareVRPC();
            this.GetBalancesMobileRequest.prepareVRPC();
            this.GetBalancesRequestPackage.prepareVRPC();  
            // The only step that takes caller input. The account number, office and account type
            // pass through unchanged.
            this.Account16.prepareVRPC(accNumber, office, accountType);
              
            this.send();
        }
        catch(Throwable e) {
            throw new VScriptRuntimeException("sendVRPC", e);
        }  
    }

    /**
     * Stores the caller's list references without copying, so later changes the caller makes to
     * those lists show up in the next send.
     */
    public void setDeviceInfo(MutableList Headers, MutableList Info) {
        try {
            this.deviceHeaders = Headers;
            this.deviceInfo = Info;
        }
        catch(Throwable e) {
            throw new VScriptRuntimeException("setDeviceInfo", e);
        }  
    }
    
    
}
