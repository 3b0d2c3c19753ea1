/*
 * Represents the help category root remote call and drives its request. The initializer must run
 * once after construction: it binds the call to its VRPC_ project, builds every request and reply
 * data object by constructing it and running its own initializer, and creates the two device
 * lists. setDeviceInfo swaps in lists from the caller. sendVRPC resets the call, turns those lists
 * into header rows, has each request data object add its row, and sends. The reply data objects
 * are built here, but sendVRPC neither reads nor writes them.
 */
package TelraTra.VRPC.GetHelpCategoryRoot;

import TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootMobileResponse.GetHelpCategoryRootMobileResponse_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponse.GetHelpCategoryRootResponse_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponseBody.GetHelpCategoryRootResponseBody_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.GetHelpCategoryRootResponsePackage.GetHelpCategoryRootResponsePackage_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.HelpCategory.HelpCategory_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.HelpCategoryList.HelpCategoryList_;
import TelraTra.VRPC.GetHelpCategoryRoot.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootMobileRequest.GetHelpCategoryRootMobileRequest_;
import TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequest.GetHelpCategoryRootRequest_;
import TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequestBody.GetHelpCategoryRootRequestBody_;
import TelraTra.VRPC.GetHelpCategoryRoot.Request.GetHelpCategoryRootRequestPackage.GetHelpCategoryRootRequestPackage_;
import TelraTra.VRPC.GetHelpCategoryRoot.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetHelpCategoryRoot_ extends VRPCRequest
{
    public     VRPC_                           _VRPC;
    public     GetHelpCategoryRoot_            _this;
    public     GetHelpCategoryRootMobileRequest_     GetHelpCategoryRootMobileRequest;
    public     GetHelpCategoryRootRequestBody_ GetHelpCategoryRootRequestBody;
    public     GetHelpCategoryRootRequestPackage_ GetHelpCategoryRootRequestPackage;
    public     GetHelpCategoryRootRequest_     GetHelpCategoryRootRequest_;
    public     VRPCHeader_                     VRPCHeader;
    public     GetHelpCategoryRootMobileResponse_    GetHelpCategoryRootMobileResponse;
    public     GetHelpCategoryRootResponse_    GetHelpCategoryRootResponse;
    public     GetHelpCategoryRootResponseBody_ GetHelpCategoryRootResponseBody;
    public     GetHelpCategoryRootResponsePackage_ GetHelpCategoryRootResponsePackage;
    public     HelpCategory_                   HelpCategory;
    public     HelpCategoryList_               HelpCategoryList;
    public     VRPCError_                      VRPCError;
    /**
     * Both lists are passed, in this order, to VRPCHeader.prepareVRPC on each send, and
     * setDeviceInfo replaces both.
     */
    public     MutableList                     deviceHeaders;
    public     MutableList                     deviceInfo;

    public GetHelpCategoryRoot_(VRPCProject project,String requestName)
    {
        super(project,requestName);
    }

    /**
     * Returns this without building any data object, so every field stays null until the
     * initializer runs.
     */
    public GetHelpCategoryRoot_ _D_GetHelpCategoryRoot_()
    {
        return this;
    }

    /**
     * Each data object receives this request in its constructor and has its own initializer run at
     * once. If sendVRPC is called before this method, the data object fields are still null, and
     * the send fails with a wrapped NullPointerException.
     */
    public GetHelpCategoryRoot_ _GetHelpCategoryRoot_()
    {
        try
        {
            
            // The cast throws if the owning project is not a VRPC_, and the catch below rewraps
            // that as a VScriptRuntimeException.
            _VRPC=(VRPC_) getProject();

            GetHelpCategoryRootMobileRequest= new GetHelpCategoryRootMobileRequest_(this,
                                                                                              "GetHelpCategoryRootMobileRequest")
                                                    ._GetHelpCategoryRootMobileRequest_();

            GetHelpCategoryRootRequest_= new GetHelpCategoryRootRequest_(this,
                                                                     "GetHelpCategoryRootRequest")
                                             ._GetHelpCategoryRootRequest_();

            GetHelpCategoryRootRequestBody= new GetHelpCategoryRootRequestBody_(this,
                                                                                              "GetHelpCategoryRootRequestBody")
                                                    ._GetHelpCategoryRootRequestBody_();

            GetHelpCategoryRootRequestPackage= new GetHelpCategoryRootRequestPackage_(this,
                                                                                              "GetHelpCategoryRootRequestPackage")
                                                    ._GetHelpCategoryRootRequestPackage_();

            VRPCHeader= new VRPCHeader_(this,
                                        "VRPCHeader")
                            ._VRPCHeader_();

            GetHelpCategoryRootMobileResponse= new GetHelpCategoryRootMobileResponse_(this,
                                                                                               "GetHelpCategoryRootMobileResponse")
                                                     ._GetHelpCategoryRootMobileResponse_();

            GetHelpCategoryRootResponse= new GetHelpCategoryRootResponse_(this,
                                                                      "GetHelpCategoryRootResponse")
                                              ._GetHelpCategoryRootResponse_();

            GetHelpCategoryRootResponseBody= new GetHelpCategoryRootResponseBody_(this,
                                                                                "GetHelpCategoryRootResponseBody")
                                                    ._GetHelpCategoryRootResponseBody_();

            GetHelpCategoryRootResponsePackage= new GetHelpCategoryRootResponsePackage_(this,
                                                                                    "GetHelpCategoryRootResponsePackage")
                                                    ._GetHelpCategoryRootResponsePackage_();

            HelpCategory= new HelpCategory_(this,
                                                              "HelpCategory")
                                    ._HelpCategory_();

            HelpCategoryList= new HelpCategoryList_(this,
                                                    "HelpCategoryList")
                                  ._HelpCategoryList_();

            VRPCError= new VRPCError_(this,
                                      "VRPCError")
                            ._VRPCError_();

            // These new lists give the header step something to read even when setDeviceInfo is
            // never called.
            this.deviceHeaders=new MutableList();

            this.deviceInfo=new MutableList();

            return this;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("_GetHelpCategoryRoot_",exception);
        }
    }

    public void sendVRPC()
    {
        try
        {
            // Runs first, so that everything the prepare steps add is done after the reset.
            reset();
            // Header rows come from whatever lists are stored when sending, so changes made to the
            // passed lists after setDeviceInfo still show up here.
            VRPCHeader.prepareVRPC(this.deviceHeaders,this.deviceInfo);
            // Each request data object adds its own row in turn. send() runs only after all five
            // steps return normally, and a throw from any step skips the send and is rethrown
            // tagged "sendVRPC".
            GetHelpCategoryRootRequest_.prepareVRPC();
            GetHelpCategoryRootRequestBody.prepareVRPC();
            GetHelpCategoryRootMobileRequest.prepareVRPC();
            GetHelpCategoryRootRequestPackage.prepareVRPC();
            send();
            
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("sendVRPC",exception);
        }
    }

    /**
     * Stores the two references as given, with no copy and no null check, replacing the lists
     * created by the initializer.
     */
    public void setDeviceInfo(MutableList deviceHeadersIn,MutableList deviceInfoIn)
    {
        try
        {
            deviceHeaders=deviceHeadersIn;
            deviceInfo=deviceInfoIn;

            return;
        }

        catch(Throwable exception)
        {
            throw new VScriptRuntimeException("setDeviceInfo",exception);
        }
    }
}
