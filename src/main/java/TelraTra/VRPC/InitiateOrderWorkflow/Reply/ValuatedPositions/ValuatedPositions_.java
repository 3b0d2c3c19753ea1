/*
 * Describes the top-level reply object of the InitiateOrderWorkflow call, with ErrorResult and
 * PositionList both held as plain string attributes.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPositions;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValuatedPositions_ extends VRPCOutputDataObject
{

    /**
     * Must run once after construction; until then ErrorResult, PositionList and v_vms_key_attr_
     * are null and _InitiateOrderWorkflow is unset.
     */
    public ValuatedPositions_ _ValuatedPositions_()
    {
        try
        {
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            ErrorResult = new StringAttribute(this, "ErrorResult");
            PositionList = new StringAttribute(this, "PositionList");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            // Wraps every Throwable, so even an Error from attribute creation reaches the caller
            // as a VScriptRuntimeException named after this method.
            throw new VScriptRuntimeException("_ValuatedPositions_", e);
        }
    }

    public ValuatedPositions_ _D_ValuatedPositions_()
    {
        return this;
    }

    public ValuatedPositions_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute ErrorResult;
    public StringAttribute PositionList;
    public StringAttribute v_vms_key_attr_;
}
