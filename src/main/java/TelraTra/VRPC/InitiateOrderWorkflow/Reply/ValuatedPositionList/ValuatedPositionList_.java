/*
 * Describes a reply object of the InitiateOrderWorkflow call that holds a single Item attribute
 * plus v_vms_key_attr_, bound only when _ValuatedPositionList_ is called after construction.
 */
package TelraTra.VRPC.InitiateOrderWorkflow.Reply.ValuatedPositionList;

import TelraTra.VRPC.InitiateOrderWorkflow.InitiateOrderWorkflow_;

import com.telrebex.application.toolkit.bl.vrpc.VRPCOutputDataObject;
import com.telrebex.application.toolkit.bl.vrpc.VRPCRequest;
import com.telrebex.clientvdsc.application.datasource.StringAttribute;
import com.telrebex.clientvdsc.toolkit.bl.vscript.VScriptRuntimeException;

public class ValuatedPositionList_ extends VRPCOutputDataObject
{

    public ValuatedPositionList_ _ValuatedPositionList_()
    {
        try
        {
            // The cast runs before any attribute is created, so a request of the wrong type fails
            // with every field still null.
            _InitiateOrderWorkflow = (InitiateOrderWorkflow_) getRequest();
            Item = new StringAttribute(this, "Item");
            v_vms_key_attr_ = new StringAttribute(this, "v_vms_key_attr_");
            return this;
        } catch (Throwable e)
        {
            throw new VScriptRuntimeException("_ValuatedPositionList_", e);
        }
    }

    /**
     * Performs no teardown; it only returns this, so calling it leaves every attribute in place.
     */
    public ValuatedPositionList_ _D_ValuatedPositionList_()
    {
        return this;
    }

    public ValuatedPositionList_(VRPCRequest vrpcrequest, String name)
    {
        super(vrpcrequest, name);
    }

    public InitiateOrderWorkflow_ _InitiateOrderWorkflow;
    public StringAttribute Item;
    public StringAttribute v_vms_key_attr_;
}
