/*
 * Reply object for the chart itself: _Chart_ binds it to its GetChart_ request and creates three
 * string attributes and one binary attribute for the image data, each named after its field.
 */
package TelraTra.VRPC.GetChart.Reply.Chart;

import TelraTra.VRPC.GetChart.GetChart_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.BinaryAttribute;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class Chart_ extends VRPCOutputDataObject
{   
    public GetChart_ _GetChart;

    public StringAttribute Dimensions;

    public BinaryAttribute ImageData;

    public StringAttribute ImageType;

    public StringAttribute v_vms_key_attr_;

    public Chart_( VRPCRequest req, String name )
    { super( req, name ); }

    public Chart_ _D_Chart_()
    { return( this ); }

    /**
     * Must run after construction, as GetChart_._GetChart_ does. The cast to GetChart_ fails,
     * wrapped as a VScriptRuntimeException, if the owning request is any other VRPCRequest.
     * Returns this for chaining.
     */
    public Chart_ _Chart_()
    {
        Chart_ result_ = null;

        try
        {
            _GetChart = (GetChart_) getRequest();
            Dimensions = new StringAttribute( this, "Dimensions" );
            ImageData = new BinaryAttribute( this, "ImageData" );
            ImageType = new StringAttribute( this, "ImageType" );
            v_vms_key_attr_ = new StringAttribute( this, "v_vms_key_attr_" );
            result_ = this;
        }
        catch( Throwable t )
        {
            throw( new VScriptRuntimeException( "_Chart_", t ) );
        }
        return( result_ );
    }

}
