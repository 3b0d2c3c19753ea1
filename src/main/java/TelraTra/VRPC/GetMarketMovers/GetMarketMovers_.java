/*
 * Defines the GetMarketMovers remote call as a request object that owns every input and reply data
 * object of that call, plus two lists of device header names and values. _GetMarketMovers_ must
 * run once after construction: it binds the owning project, builds and initialises all sixteen
 * data objects, and starts both device lists empty. setDeviceInfo may replace those lists at any
 * time. Each sendVRPC then resets the request, fills the seven input objects in a fixed order from
 * the lists and its two arguments, and calls send(). Every method wraps any Throwable in a
 * VScriptRuntimeException named after itself.
 */
package TelraTra.VRPC.GetMarketMovers;

import TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversMobileResponse.GetMarketMoversMobileResponse_;
import TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponse.GetMarketMoversResponse_;
import TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponseBody.GetMarketMoversResponseBody_;
import TelraTra.VRPC.GetMarketMovers.Reply.GetMarketMoversResponsePackage.GetMarketMoversResponsePackage_;
import TelraTra.VRPC.GetMarketMovers.Reply.MarketInfo.MarketInfo_;
import TelraTra.VRPC.GetMarketMovers.Reply.MarketMover.MarketMover_;
import TelraTra.VRPC.GetMarketMovers.Reply.MarketMovers.MarketMovers_;
import TelraTra.VRPC.GetMarketMovers.Reply.MarketMoversList.MarketMoversList_;
import TelraTra.VRPC.GetMarketMovers.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetMarketMovers.Request.Exchange.Exchange_;
import TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversMobileRequest.GetMarketMoversMobileRequest_;
import TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequest.GetMarketMoversRequest_;
import TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequestBody.GetMarketMoversRequestBody_;
import TelraTra.VRPC.GetMarketMovers.Request.GetMarketMoversRequestPackage.GetMarketMoversRequestPackage_;
import TelraTra.VRPC.GetMarketMovers.Request.ReportType.ReportType_;
import TelraTra.VRPC.GetMarketMovers.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetMarketMovers_ extends VRPCRequest
{
  public GetMarketMovers_(VRPCProject project, String name) { super(project, name); }

  /**
   * Returns this without building anything, so the data-object fields stay null until
   * _GetMarketMovers_ runs.
   */
  public GetMarketMovers_ _D_GetMarketMovers_()
  {
    return this;
  }

  public GetMarketMovers_ _GetMarketMovers_()
  {
    try
    {
      this._VRPC = ((VRPC_)getProject());

      // Each child is constructed with this request and its name, and its own init method is
      // called before it is stored. So once this method returns, every field that sendVRPC uses
      // holds an initialised object.
      this.GetMarketMoversMobileRequest = new GetMarketMoversMobileRequest_(this, "GetMarketMoversMobileRequest")._GetMarketMoversMobileRequest_();
      this.GetMarketMoversRequest_ = new GetMarketMoversRequest_(this, "GetMarketMoversRequest")._GetMarketMoversRequest_();
      this.GetMarketMoversRequestBody = new GetMarketMoversRequestBody_(this, "GetMarketMoversRequestBody")._GetMarketMoversRequestBody_();
      this.GetMarketMoversRequestPackage = new GetMarketMoversRequestPackage_(this, "GetMarketMoversRequestPackage")._GetMarketMoversRequestPackage_();
      this.ReportType = new ReportType_(this, "ReportType")._ReportType_();
      this.VRPCHeader = new VRPCHeader_(this, "VRPCHeader")._VRPCHeader_();
      this.Exchange = new Exchange_(this, "Exchange")._Exchange_();
      this.GetMarketMoversMobileResponse = new GetMarketMoversMobileResponse_(this, "GetMarketMoversMobileResponse")._GetMarketMoversMobileResponse_();
      this.GetMarketMoversResponse = new GetMarketMoversResponse_(this, "GetMarketMoversResponse")._GetMarketMoversResponse_();
      this.GetMarketMoversResponseBody = new GetMarketMoversResponseBody_(this, "GetMarketMoversResponseBody")._GetMarketMoversResponseBody_();
      this.GetMarketMoversResponsePackage = new GetMarketMoversResponsePackage_(this, "GetMarketMoversResponsePackage")._GetMarketMoversResponsePackage_();
      this.MarketMover = new MarketMover_(this, "MarketMover")._MarketMover_();
      this.MarketMovers = new MarketMovers_(this, "MarketMovers")._MarketMovers_();
      this.MarketMoversList = new MarketMoversList_(this, "MarketMoversList")._MarketMoversList_();
      this.VRPCError = new VRPCError_(this, "VRPCError")._VRPCError_();
      this.MarketInfo = new MarketInfo_(this, "MarketInfo")._MarketInfo_();

      // Both lists start empty, so a send made before any setDeviceInfo call hands VRPCHeader two
      // empty lists.
      this.deviceHeaders = new MutableList();
      this.deviceInfo = new MutableList();

      return this;
    }
    catch (Throwable t) {
      throw new VScriptRuntimeException("_GetMarketMovers_", t);
    }
  }

  public void sendVRPC(String reportType, String exchange)
  {
    try
    {
      // reset() precedes every prepareVRPC call and send() follows them all. Of the seven
      // prepares, ReportType and Exchange take the caller's two strings and VRPCHeader takes the
      // device lists.
      reset();

     this.VRPCHeader.prepareVRPC(this.deviceHeaders, this.deviceInfo);
     this.GetMarketMoversRequest_.prepareVRPC();
     this.GetMarketMoversRequestBody.prepareVRPC();
     this.GetMarketMoversMobileRequest.prepareVRPC();
     this.ReportType.prepareVRPC(reportType);
     this.Exchange.prepareVRPC(exchange);
     this.GetMarketMoversRequestPackage.prepareVRPC();

      send();
    } catch (Throwable t) {
      throw new VScriptRuntimeException("sendVRPC", t);
    }
  }

  public void setDeviceInfo(MutableList headers, MutableList info)
  {
    try
    {
      // The references are stored, not copied, so later changes the caller makes to these lists
      // are seen by the next sendVRPC. Nothing here checks that they are non-null or of equal
      // length.
      this.deviceHeaders = headers;
      this.deviceInfo = info;
    } catch (Throwable t) {
      throw new VScriptRuntimeException("setDeviceInfo", t);
    }
  }

  /**
   * Header names and values passed to VRPCHeader.prepareVRPC on every send.
   */
  public MutableList deviceHeaders;
  public MutableList deviceInfo;
  public Exchange_ Exchange;
  public GetMarketMoversMobileRequest_ GetMarketMoversMobileRequest;
  public GetMarketMoversMobileResponse_ GetMarketMoversMobileResponse;
  public GetMarketMoversRequest_ GetMarketMoversRequest_;
  public GetMarketMoversRequestBody_ GetMarketMoversRequestBody;
  public GetMarketMoversRequestPackage_ GetMarketMoversRequestPackage;
  public GetMarketMoversResponse_ GetMarketMoversResponse;
  public GetMarketMoversResponseBody_ GetMarketMoversResponseBody;
  public GetMarketMoversResponsePackage_ GetMarketMoversResponsePackage;
  public MarketInfo_ MarketInfo;
  public MarketMover_ MarketMover;
  public MarketMovers_ MarketMovers;
  public MarketMoversList_ MarketMoversList;
  public ReportType_ ReportType;
  public VRPCError_ VRPCError;
  public VRPCHeader_ VRPCHeader;
  /**
   * Owning project, taken from getProject() during initialisation.
   */
  public VRPC_ _VRPC;
  public GetMarketMovers_ _this;
}
