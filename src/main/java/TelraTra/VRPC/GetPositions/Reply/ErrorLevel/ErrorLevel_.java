package TelraTra.VRPC.GetPositions.Reply.ErrorLevel;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Reply record of a GetPositions_ request that carries a link attribute as well as its key. Its
 * fields stay null until _ErrorLevel_() runs.
 */
public class ErrorLevel_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;
    public StringAttribute v_vms_link_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public ErrorLevel_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public ErrorLevel_ _D_ErrorLevel_()
    {
        return this;
    }

    /**
     * _ErrorLevel_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public ErrorLevel_ _ErrorLevel_()
    {
        try
        {
            // A parent request of any other type throws here, and the catch wraps it under the
            // name "_ErrorLevel_".
            _GetPositions = (GetPositions_) getRequest();
            // Each call builds fresh attribute objects and replaces any earlier ones.
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            this.v_vms_link_attr_ = new StringAttribute(this, "v_vms_link_attr_");

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_ErrorLevel_", t);
        }
    }
}
