package TelraTra.VRPC.GetPositions.Reply.Behavior;

import TelraTra.VRPC.GetPositions.GetPositions_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

/**
 * Reply record of a GetPositions_ request. Its fields stay null until _Behavior_() runs, and
 * _D_Behavior_() leaves them unset.
 */
public class Behavior_ extends VRPCOutputDataObject
{
    /* Obvious entities */
    public GetPositions_ _GetPositions;

    /* Attributes */
    public StringAttribute Value;
    public StringAttribute v_vms_key_attr_;

    /**
     * Constructor required by framework
     *
     * @param request The parent VRPCRequest
     *
     * @param responseContainter The name of the response container
     */
    public Behavior_(VRPCRequest request, String responseContainter)
    {
        super(request, responseContainter);
    }

    /**
     * Returns this instance without initializing it.
     *
     * @return this
     */
    public Behavior_ _D_Behavior_()
    {
        return this;
    }

    /**
     * _Behavior_ allows the following methods below to be called using object chaining
     * notation.
     *
     * @return this
     */
    public Behavior_ _Behavior_()
    {
        try
        {
            // Fails with a ClassCastException if the parent request is not a GetPositions_; the
            // catch below wraps it.
            _GetPositions = (GetPositions_) getRequest();
            // The quoted names are the attribute keys, so renaming a field does not rename its
            // key.
            this.Value = new StringAttribute(this, "Value");
            this.v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");

            return this;
        }
        catch (Throwable t)
        {
            throw new VScriptRuntimeException("_Behavior_", t);
        }
    }
}
