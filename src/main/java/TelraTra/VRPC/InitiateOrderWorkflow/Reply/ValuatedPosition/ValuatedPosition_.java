/*
 * Describes one reply row of the InitiateOrderWorkflow call as seven string attributes. The
 * constructor only passes the request and name to the superclass, and every attribute stays null
 * until _ValuatedPosition_ runs, so that method must be called first.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPosition;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValuatedPosition_ extends VRPCOutputDataObject
{

    /**
     * Casts getRequest() to reach the owning workflow, then binds each field to an attribute named
     * exactly like it. Returning this lets callers chain it straight after new.
     */
    public ValuatedPosition_ _ValuatedPosition_()
    {
        try
        {
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            DayChange = new StringAttribute(this, "DayChange");
            Description = new StringAttribute(this, "Description");
            MarketValue = new StringAttribute(this, "MarketValue");
            Quantity = new StringAttribute(this, "Quantity");
            Quote = new StringAttribute(this, "Quote");
            Symbol = new StringAttribute(this, "Symbol");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            // Any failure, such as a ClassCastException from a request of another type, surfaces
            // tagged with this method's name.
            throw new VScriptRuntimeException("_ValuatedPosition_", e);
        }
    }

    public ValuatedPosition_ _D_ValuatedPosition_()
    {
        return this;
    }

    public ValuatedPosition_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute DayChange;
    public StringAttribute Description;
    public StringAttribute MarketValue;
    public StringAttribute Quantity;
    public StringAttribute Quote;
    public StringAttribute Symbol;
    public StringAttribute v_vms_key_attr_;
}
