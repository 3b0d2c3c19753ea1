/*
 * Reply object whose one named data attribute is GetChartMobileResponse, stored as a string.
 * GetChart_ also creates a separate GetChartMobileResponse_ object, and this attribute is a
 * distinct StringAttribute, not a reference to that object.
 */
package TelraTra.VRPC.GetChart.Reply.GetChartResponseBody;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetChartResponseBody_ extends VRPCOutputDataObject
{   
    public GetChart_ _GetChart;

    public StringAttribute GetChartMobileResponse;

    public StringAttribute v_vms_key_attr_;

    public GetChartResponseBody_( VRPCRequest req, String name )
    { super( req, name ); }

    public GetChartResponseBody_ _D_GetChartResponseBody_()
    { return( this ); }

    /**
     * Binds the back-reference and creates both attributes, then returns this. A
     * ClassCastException or other failure is wrapped in a VScriptRuntimeException labelled with
     * this method's name.
     */
    public GetChartResponseBody_ _GetChartResponseBody_()
    {
        GetChartResponseBody_ result_ = null;

        try
        {
            _GetChart = (GetChart_) getRequest();
            GetChartMobileResponse = new StringAttribute( this, "GetChartMobileResponse" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
            result_ = this;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "_GetChartResponseBody_", t ) );
        }
        return( result_ );
    }

}
