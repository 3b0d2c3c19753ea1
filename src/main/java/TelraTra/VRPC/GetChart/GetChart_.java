/*
 * Builds and sends one chart request over VRPC. The init method creates every request and reply
 * data object, each bound back to this request. sendVRPC then fills the request objects from its
 * arguments and the stored device lists, and calls send. Reply objects such as Chart_ cast their
 * owning request back to this class to reach it. Callers must construct, call _GetChart_,
 * optionally call setDeviceInfo, and only then call sendVRPC. Calling _GetChart_ again replaces
 * every child and both device lists.
 */
package TelraTra.VRPC.GetChart;

import TelraTra.VRPC.GetChart.Reply.Chart.Chart_;
import TelraTra.VRPC.GetChart.Reply.GetChartMobileResponse.GetChartMobileResponse_;
import TelraTra.VRPC.GetChart.Reply.GetChartResponse.GetChartResponse_;
import TelraTra.VRPC.GetChart.Reply.GetChartResponseBody.GetChartResponseBody_;
import TelraTra.VRPC.GetChart.Reply.GetChartResponsePackage.GetChartResponsePackage_;
import TelraTra.VRPC.GetChart.Reply.ImageType.ImageType_;
import TelraTra.VRPC.GetChart.Reply.MarketInfo.MarketInfo_;
import TelraTra.VRPC.GetChart.Reply.MiniDisplayQuote.MiniDisplayQuote_;
import TelraTra.VRPC.GetChart.Reply.QuoteServiceLevelType.QuoteServiceLevelType_;
import TelraTra.VRPC.GetChart.Reply.SymbolInformation.SymbolInformation_;
import TelraTra.VRPC.GetChart.Reply.VRPCError.VRPCError_;
import TelraTra.VRPC.GetChart.Request.ChartDayRange.ChartDayRange_;
import TelraTra.VRPC.GetChart.Request.GetChartMobileRequest.GetChartMobileRequest_;
import TelraTra.VRPC.GetChart.Request.GetChartRequest.GetChartRequest_;
import TelraTra.VRPC.GetChart.Request.GetChartRequestBody.GetChartRequestBody_;
import TelraTra.VRPC.GetChart.Request.GetChartRequestPackage.GetChartRequestPackage_;
import TelraTra.VRPC.GetChart.Request.VRPCHeader.VRPCHeader_;
import TelraTra.VRPC.VRPC_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCProject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.application.toolkit.ui.collections.MutableList;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetChart_ extends VRPCRequest
{   
    public ChartDayRange_ ChartDayRange;

    public Chart_ Chart;

    public GetChartMobileRequest_ GetChartMobileRequest;

    public GetChartMobileResponse_ GetChartMobileResponse;

    public GetChartRequest_ GetChartRequest_;

    public GetChartRequestBody_ GetChartRequestBody;

    public GetChartRequestPackage_ GetChartRequestPackage;

    public GetChartResponse_ GetChartResponse;

    public GetChartResponseBody_ GetChartResponseBody;

    public GetChartResponsePackage_ GetChartResponsePackage;

    public ImageType_ ImageType;

    public MarketInfo_ MarketInfo;

    public MiniDisplayQuote_ MiniDisplayQuote;

    public QuoteServiceLevelType_ QuoteServiceLevelType;

    public SymbolInformation_ SymbolInformation;

    public VRPCError_ VRPCError;

    public VRPCHeader_ VRPCHeader;

    public VRPC_ _VRPC;

    public GetChart_ _this;

    /**
     * Device lists handed to VRPCHeader on each send; _GetChart_ sets both to new empty lists, so
     * a send with no setDeviceInfo call passes empty lists.
     */
    public MutableList deviceHeaders;
    public MutableList deviceInfo;

    public GetChart_( VRPCProject prj, String name )
    { super( prj, name ); }

    /**
     * Returns this without creating any child objects, so every child field stays null until
     * _GetChart_ runs.
     */
    public GetChart_ _D_GetChart_()
    { return( this ); }

    /**
     * Second init step: the constructor only passes project and name up, and this method creates
     * the children, each given this request and a name equal to its class's base name, then
     * returns this. Any failure, including a ClassCastException when the project is not a VRPC_,
     * is rethrown as a VScriptRuntimeException labelled _GetChart_.
     */
    public GetChart_ _GetChart_()
    {
        GetChart_ result_ = null;

        try
        {
            _VRPC = (VRPC_) getProject();
            ChartDayRange = new ChartDayRange_( this, "ChartDayRange" )._ChartDayRange_();
            GetChartMobileRequest = new GetChartMobileRequest_( this, "GetChartMobileRequest" )._GetChartMobileRequest_();
            GetChartRequest_ = new GetChartRequest_( this, "GetChartRequest" )._GetChartRequest_();
            GetChartRequestBody = new GetChartRequestBody_( this, "GetChartRequestBody" )._GetChartRequestBody_();
            GetChartRequestPackage = new GetChartRequestPackage_( this, "GetChartRequestPackage" )._GetChartRequestPackage_();
            VRPCHeader = new VRPCHeader_( this, "VRPCHeader" )._VRPCHeader_();
            Chart = new Chart_( this, "Chart" )._Chart_();
            GetChartMobileResponse = new GetChartMobileResponse_( this, "GetChartMobileResponse" )._GetChartMobileResponse_();
            GetChartResponse = new GetChartResponse_( this, "GetChartResponse" )._GetChartResponse_();
            GetChartResponseBody = new GetChartResponseBody_( this, "GetChartResponseBody" )._GetChartResponseBody_();
            GetChartResponsePackage = new GetChartResponsePackage_( this, "GetChartResponsePackage" )._GetChartResponsePackage_();
            MiniDisplayQuote = new MiniDisplayQuote_( this, "MiniDisplayQuote" )._MiniDisplayQuote_();
            SymbolInformation = new SymbolInformation_( this, "SymbolInformation" )._SymbolInformation_();
            VRPCError = new VRPCError_( this, "VRPCError" )._VRPCError_();
            ImageType = new ImageType_( this, "ImageType" )._ImageType_();
            MarketInfo = new MarketInfo_( this, "MarketInfo" )._MarketInfo_();
            QuoteServiceLevelType = new QuoteServiceLevelType_( this, "QuoteServiceLevelType" )._QuoteServiceLevelType_();
            // These fresh empty lists overwrite any set earlier by setDeviceInfo, so that call
            // must come after this method.
            deviceHeaders = new MutableList();
            deviceInfo = new MutableList();
            result_ = this;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "_GetChart_", t ) );
        }
        return( result_ );
    }

    /**
     * Only dayRange goes to ChartDayRange; the other six arguments all go to
     * GetChartRequestPackage, and the header gets the stored device lists. For example,
     * sendVRPC(s, id, r, 320, 240, 5, true) passes s, id, 320, 240, 5, true to the package and r
     * to ChartDayRange. The fields are null until _GetChart_ runs, so an earlier call fails with a
     * NullPointerException wrapped as VScriptRuntimeException.
     */
    public void sendVRPC( java.lang.String symbol, java.lang.String investorId, java.lang.String dayRange, int width, int height, int interval, boolean isVolumeChart )
    {
        try
        {
            // reset is called before every prepare step and send after all of them; moving reset
            // later would run it on values already filled in for this call.
            reset();
            VRPCHeader.prepareVRPC( deviceHeaders, deviceInfo );
            GetChartRequest_.prepareVRPC();
            GetChartRequestBody.prepareVRPC();
            GetChartMobileRequest.prepareVRPC();
            GetChartRequestPackage.prepareVRPC( symbol, investorId, width, height, interval, isVolumeChart );
            ChartDayRange.prepareVRPC( dayRange );

            send();
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "sendVRPC", t ) );
        }
    }

    /**
     * Stores the caller's list references as given, so later changes to those lists show up in the
     * next sendVRPC.
     */
    public void setDeviceInfo( MutableList headers, MutableList info )
    {
        try
        {
            deviceHeaders = headers;
            deviceInfo = info;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "setDeviceInfo", t ) );
        }
    }
}
