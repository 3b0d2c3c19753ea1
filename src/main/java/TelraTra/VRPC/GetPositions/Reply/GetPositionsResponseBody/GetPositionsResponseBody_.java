package TelraTra.VRPC.GetPositions.Reply.GetPositionsResponseBody;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Reply record whose one data attribute is GetPositionsMobileResponse. Its fields stay null until
 * _GetPositionsResponseBody_() runs.
 */
public class GetPositionsResponseBody_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute GetPositionsMobileResponse;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public GetPositionsResponseBody_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public GetPositionsResponseBody_ _D_GetPositionsResponseBody_()
    {
        return this;
    }

    /**
     * _GetPositionsResponseBody_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public GetPositionsResponseBody_ _GetPositionsResponseBody_()
    {
        try
        {
            // This cast must succeed before the attributes are built. If it throws, no attribute
            // is set and the error is wrapped below.
            _GetPositions = (GetPositions_) getRequest();
            // The quoted name, not the Java field name, identifies the attribute.
            this.GetPositionsMobileResponse = new StringAttribute(this, "GetPositionsMobileResponse");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_GetPositionsResponseBody_", t);
        }
    }
}
