/*
 * Reply object created by GetChart_._GetChart_, holding a back-reference to the owning GetChart_
 * and two string attributes, one of them registered under the name GetChartResponsePackage.
 */
package TelraTra.VRPC.GetChart.Reply.GetChartMobileResponse;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetChartMobileResponse_ extends VRPCOutputDataObject
{   
    public GetChart_ _GetChart;

    public StringAttribute GetChartResponsePackage;

    public StringAttribute v_vms_key_attr_;

    public GetChartMobileResponse_( VRPCRequest req, String name )
    { super( req, name ); }

    public GetChartMobileResponse_ _D_GetChartMobileResponse_()
    { return( this ); }

    /**
     * Fills in the attributes and back-reference left null by the constructor and by
     * _D_GetChartMobileResponse_, then returns this. Any failure, such as a request that is not a
     * GetChart_, is rethrown as a VScriptRuntimeException.
     */
    public GetChartMobileResponse_ _GetChartMobileResponse_()
    {
        GetChartMobileResponse_ result_ = null;

        try
        {
            _GetChart = (GetChart_) getRequest();
            GetChartResponsePackage = new StringAttribute( this, "GetChartResponsePackage" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
            result_ = this;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "_GetChartMobileResponse_", t ) );
        }
        return( result_ );
    }

}
