/*
 * Reply object holding a string attribute named GetChartResponse, the same as the class's base
 * name, plus v_vms_key_attr_ and a back-reference to GetChart_.
 */
package TelraTra.VRPC.GetChart.Reply.GetChartResponse;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class GetChartResponse_ extends VRPCOutputDataObject
{   
    public GetChart_ _GetChart;

    public StringAttribute GetChartResponse;

    public StringAttribute v_vms_key_attr_;

    public GetChartResponse_( VRPCRequest req, String name )
    { super( req, name ); }

    public GetChartResponse_ _D_GetChartResponse_()
    { return( this ); }

    /**
     * Second init step, called right after construction. It casts the owning request to GetChart_
     * and creates both attributes, so these fields stay null if only the constructor or
     * _D_GetChartResponse_ is used.
     */
    public GetChartResponse_ _GetChartResponse_()
    {
        GetChartResponse_ result_ = null;

        try
        {
            _GetChart = (GetChart_) getRequest();
            GetChartResponse = new StringAttribute( this, "GetChartResponse" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
            result_ = this;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "_GetChartResponse_", t ) );
        }
        return( result_ );
    }

}
