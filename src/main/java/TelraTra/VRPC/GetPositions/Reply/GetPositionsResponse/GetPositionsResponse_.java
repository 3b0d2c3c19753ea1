package TelraTra.VRPC.GetPositions.Reply.GetPositionsResponse;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Reply record with a GetPositionsResponse attribute and a key. Nothing is set until
 * _GetPositionsResponse_() runs.
 */
public class GetPositionsResponse_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute GetPositionsResponse;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public GetPositionsResponse_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public GetPositionsResponse_ _D_GetPositionsResponse_()
    {
        return this;
    }

    /**
     * _GetPositionsResponse_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public GetPositionsResponse_ _GetPositionsResponse_()
    {
        try
        {
            // The cast fails for any parent request other than GetPositions_, and that failure is
            // rethrown as a VScriptRuntimeException.
            _GetPositions = (GetPositions_) getRequest();
            // Calling the initializer again replaces these attribute objects with new ones bound
            // to this record.
            this.GetPositionsResponse = new StringAttribute(this, "GetPositionsResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_GetPositionsResponse_", t);
        }
    }
}
