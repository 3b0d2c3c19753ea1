package TelraTra.VRPC.GetPositions.Reply.GetPositionsMobileResponse;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Reply record whose one data attribute is GetPositionsResponsePackage. Its fields stay null until
 * _GetPositionsMobileResponse_() runs, and _D_GetPositionsMobileResponse_() skips that step.
 */
public class GetPositionsMobileResponse_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute GetPositionsResponsePackage;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public GetPositionsMobileResponse_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public GetPositionsMobileResponse_ _D_GetPositionsMobileResponse_()
    {
        return this;
    }

    /**
     * _GetPositionsMobileResponse_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public GetPositionsMobileResponse_ _GetPositionsMobileResponse_()
    {
        try
        {
            // Throws if the parent request is not a GetPositions_, and the catch below wraps the
            // failure with this method's name.
            _GetPositions = (GetPositions_) getRequest();
            // The key string must match the reply attribute name exactly, because it is not
            // derived from the field name.
            this.GetPositionsResponsePackage = new StringAttribute(this, "GetPositionsResponsePackage");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_GetPositionsMobileResponse_", t);
        }
    }
}
